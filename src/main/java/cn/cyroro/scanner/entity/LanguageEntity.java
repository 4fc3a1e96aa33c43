/*
 * Describes a recognition language and carries it between screens as a Parcelable. writeToParcel
 * writes title, type and imgResId in that order, and CREATOR rebuilds the object by reading them
 * back in the same order, so a new field must go in at the same position on both sides.
 */
package cn.cyroro.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A recognition language: its title, the OCR language type and its flag icon. */
public class LanguageEntity implements Parcelable {
    private String title;
    private String type;
    private int imgResId;

    public LanguageEntity(String title, String type, int imgResId) {
        this.title = title;
        this.type = type;
        this.imgResId = imgResId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getImgResId() {
        return imgResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeInt(imgResId);
    }

    public static final Creator<LanguageEntity> CREATOR = new Creator<LanguageEntity>() {
        @Override
        public LanguageEntity createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills title and the
            // second fills type, matching the write order.
            return new LanguageEntity(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public LanguageEntity[] newArray(int size) {
            return new LanguageEntity[size];
        }
    };
}
