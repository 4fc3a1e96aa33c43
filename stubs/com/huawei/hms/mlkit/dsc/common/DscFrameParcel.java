// Stand-in for Huawei ML Kit: the frame sent to the skew correction service (bitmap, corners, size).
package com.huawei.hms.mlkit.dsc.common;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public class DscFrameParcel implements Parcelable {
    public static final Creator<DscFrameParcel> CREATOR = new Creator<DscFrameParcel>() {
        @Override
        public DscFrameParcel createFromParcel(Parcel in) {
            ClassLoader loader = DscFrameParcel.class.getClassLoader();
            DscFrameParcel p = new DscFrameParcel();
            p.bitmap = in.readParcelable(loader);
            p.leftTop = in.readParcelable(loader);
            p.rightTop = in.readParcelable(loader);
            p.leftBottom = in.readParcelable(loader);
            p.rightBottom = in.readParcelable(loader);
            p.textDetect = in.readInt() != 0;
            p.width = in.readInt();
            p.height = in.readInt();
            return p;
        }

        @Override
        public DscFrameParcel[] newArray(int size) {
            return new DscFrameParcel[size];
        }
    };

    private Bitmap bitmap;
    private Point leftTop;
    private Point rightTop;
    private Point leftBottom;
    private Point rightBottom;
    private boolean textDetect;
    private int width;
    private int height;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Point getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(Point leftTop) {
        this.leftTop = leftTop;
    }

    public Point getRightTop() {
        return rightTop;
    }

    public void setRightTop(Point rightTop) {
        this.rightTop = rightTop;
    }

    public Point getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(Point leftBottom) {
        this.leftBottom = leftBottom;
    }

    public Point getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(Point rightBottom) {
        this.rightBottom = rightBottom;
    }

    public boolean isTextDetect() {
        return textDetect;
    }

    public void setTextDetect(boolean textDetect) {
        this.textDetect = textDetect;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
        dest.writeParcelable(leftTop, flags);
        dest.writeParcelable(rightTop, flags);
        dest.writeParcelable(leftBottom, flags);
        dest.writeParcelable(rightBottom, flags);
        dest.writeInt(textDetect ? 1 : 0);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
