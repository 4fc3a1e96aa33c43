// Stand-in for Huawei's on-device skew correction service: maps the four corners onto an upright page (Matrix.setPolyToPoly, Canvas); detection finds no quadrilateral.
package com.huawei.hms.mlsdk.dsc.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import com.huawei.hms.mlkit.dsc.common.DscFrameParcel;
import com.huawei.hms.mlkit.dsc.common.DscParcel;

class DscRemoteDelegate {
    private static final int SUCCESS = 0;
    private static final int FAILED = 1;

    DscParcel detect(DscFrameParcel frame) {
        if (frame == null || frame.isTextDetect() || frame.getBitmap() == null) {
            return new DscParcel(FAILED, null);
        }
        Point lt = frame.getLeftTop();
        Point rt = frame.getRightTop();
        Point rb = frame.getRightBottom();
        Point lb = frame.getLeftBottom();
        // the page's size is the mean of opposite edges, as CropImageLayout's end frame shows it
        int width = Math.round((distance(lt, rt) + distance(lb, rb)) / 2);
        int height = Math.round((distance(lt, lb) + distance(rt, rb)) / 2);
        if (width < 1 || height < 1) {
            return new DscParcel(FAILED, null);
        }
        float[] src = {lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return new DscParcel(FAILED, null);
        }
        Bitmap corrected = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(corrected).drawBitmap(frame.getBitmap(), matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return new DscParcel(SUCCESS, corrected);
    }

    private static float distance(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
