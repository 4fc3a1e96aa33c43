/*
 * Holds the content to share: a title, text, an image given as a URL or a resource id, and a link
 * URL. It implements Parcelable so it can travel in an Intent or Bundle.
 */
package cn.cyroro.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文档分享的实体
 */
public class ShareEntity implements Parcelable {

    private String shareTtile;
    private String shareContent;
    private String shareImgUrl;
    /**
     * Sits alongside shareImgUrl; both are written to the Parcel whichever one is set.
     */
    private int shareImgResId;
    private String shareUrl;

    /**
     * Empty constructor for building the object through setters; the fields stay null and 0 until
     * set.
     */
    public ShareEntity() {}

    public String getShareContent() {
        return shareContent;
    }

    public int getShareImgResId() {
        return shareImgResId;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getShareTtile() {
        return shareTtile;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImgResId(int shareImgResId) {
        this.shareImgResId = shareImgResId;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setShareTtile(String shareTtile) {
        this.shareTtile = shareTtile;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings and an int in a fixed order, and the Parcel constructor below reads
        // the same order. Adding a field means changing both.
        dest.writeString(this.shareTtile);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareImgUrl);
        dest.writeInt(this.shareImgResId);
        dest.writeString(this.shareUrl);
    }

    public ShareEntity(Parcel in) {
        this.shareTtile = in.readString();
        this.shareContent = in.readString();
        this.shareImgUrl = in.readString();
        this.shareImgResId = in.readInt();
        this.shareUrl = in.readString();
    }

    /**
     * Static creator that Android uses to rebuild a ShareEntity from a Parcel and to allocate
     * arrays of it.
     */
    public static final Parcelable.Creator<ShareEntity> CREATOR = new Parcelable.Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };
}
