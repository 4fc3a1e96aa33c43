// Stand-in for Huawei ML Kit: the skew correction service's answer (result code and corrected bitmap).
package com.huawei.hms.mlkit.dsc.common;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public class DscParcel implements Parcelable {
    public static final Creator<DscParcel> CREATOR = new Creator<DscParcel>() {
        @Override
        public DscParcel createFromParcel(Parcel in) {
            return new DscParcel(in.readInt(), in.readParcelable(DscParcel.class.getClassLoader()));
        }

        @Override
        public DscParcel[] newArray(int size) {
            return new DscParcel[size];
        }
    };

    private final int resultCode;
    private final Bitmap bitmap;

    public DscParcel(int resultCode, Bitmap bitmap) {
        this.resultCode = resultCode;
        this.bitmap = bitmap;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    // The detection stand-in finds no quadrilateral, so no answer carries corners.
    public Point getLeftTop() {
        return null;
    }

    public Point getRightTop() {
        return null;
    }

    public Point getLeftBottom() {
        return null;
    }

    public Point getRightBottom() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeParcelable(bitmap, flags);
    }
}
