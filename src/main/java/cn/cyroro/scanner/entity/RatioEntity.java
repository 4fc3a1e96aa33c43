/*
 * Describes a crop ratio by title, width and height plus crop dimensions. It implements Parcelable
 * so it can be passed between Android components.
 */
package cn.cyroro.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 裁剪比例的实体
 */
public class RatioEntity implements Parcelable {
    public String title;
    public int width;
    public int height;
    public int cropWidth;
    public int cropHeight;

    public RatioEntity(String title, int width, int height, int cropWidth, int cropHeight) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, width, height, cropWidth and cropHeight in that order. The Parcel
        // constructor must read them in the same order, or values land in the wrong fields.
        dest.writeString(this.title);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.cropWidth);
        dest.writeInt(this.cropHeight);
    }

    public RatioEntity(Parcel in) {
        this.title = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.cropWidth = in.readInt();
        this.cropHeight = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, which the Parcelable
     * contract requires.
     */
    public static final Creator<RatioEntity> CREATOR = new Creator<RatioEntity>() {
        @Override
        public RatioEntity createFromParcel(Parcel source) {
            return new RatioEntity(source);
        }

        @Override
        public RatioEntity[] newArray(int size) {
            return new RatioEntity[size];
        }
    };
}
