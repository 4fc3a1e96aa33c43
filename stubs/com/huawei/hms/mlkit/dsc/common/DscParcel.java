// Stand-in for Huawei ML Kit: the skew correction service's answer (result code, and the corrected bitmap or the detected corners).
package com.huawei.hms.mlkit.dsc.common;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public class DscParcel implements Parcelable {
    public static final Creator<DscParcel> CREATOR = new Creator<DscParcel>() {
        @Override
        public DscParcel createFromParcel(Parcel in) {
            ClassLoader loader = DscParcel.class.getClassLoader();
            return new DscParcel(in.readInt(), in.readParcelable(loader), in.readParcelable(loader), in.readParcelable(loader),
                    in.readParcelable(loader), in.readParcelable(loader));
        }

        @Override
        public DscParcel[] newArray(int size) {
            return new DscParcel[size];
        }
    };

    private final int resultCode;
    private final Bitmap bitmap;
    private final Point leftTop;
    private final Point rightTop;
    private final Point leftBottom;
    private final Point rightBottom;

    public DscParcel(int resultCode, Bitmap bitmap) {
        this(resultCode, bitmap, null, null, null, null);
    }

    public DscParcel(int resultCode, Point leftTop, Point rightTop, Point leftBottom, Point rightBottom) {
        this(resultCode, null, leftTop, rightTop, leftBottom, rightBottom);
    }

    private DscParcel(int resultCode, Bitmap bitmap, Point leftTop, Point rightTop, Point leftBottom, Point rightBottom) {
        this.resultCode = resultCode;
        this.bitmap = bitmap;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Point getLeftTop() {
        return leftTop;
    }

    public Point getRightTop() {
        return rightTop;
    }

    public Point getLeftBottom() {
        return leftBottom;
    }

    public Point getRightBottom() {
        return rightBottom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeParcelable(bitmap, flags);
        dest.writeParcelable(leftTop, flags);
        dest.writeParcelable(rightTop, flags);
        dest.writeParcelable(leftBottom, flags);
        dest.writeParcelable(rightBottom, flags);
    }
}
