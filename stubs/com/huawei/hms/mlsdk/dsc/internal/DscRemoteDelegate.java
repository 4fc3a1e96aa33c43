// Stand-in for Huawei's on-device skew correction service: maps the four corners onto an upright page (Matrix.setPolyToPoly, Canvas); detection takes the page as the region that stands out from the border's colour, its corners that region's extreme points.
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
        if (frame == null || frame.getBitmap() == null) {
            return new DscParcel(FAILED, null);
        }
        if (frame.isTextDetect()) {
            return findPage(frame.getBitmap());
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

    /**
     * The pixels far from the border's mean colour are the page; its corners are the points with the
     * least and most x+y (left-top, right-bottom) and x-y (left-bottom, right-top). No quadrilateral
     * when nothing stands out or the region fills less than half of its quadrilateral (marks, not a page).
     */
    private static DscParcel findPage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        long[] sum = new long[3];
        int border = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                for (int c = 0; c < 3; c++) sum[c] += px[i] >> (16 - 8 * c) & 0xff;
                border++;
            }
        }
        // the extremes' pixel indices: least x+y, most x-y, most x+y, least x-y
        int[] corner = {-1, -1, -1, -1};
        int count = 0;
        for (int i = 0; i < px.length; i++) {
            int d = 0;
            for (int c = 0; c < 3; c++) d += Math.abs((px[i] >> (16 - 8 * c) & 0xff) - (int) (sum[c] / border));
            if (d <= 60) {
                continue;
            }
            int x = i % w, y = i / w;
            count++;
            if (corner[0] < 0 || x + y < corner[0] % w + corner[0] / w) corner[0] = i;
            if (corner[1] < 0 || x - y > corner[1] % w - corner[1] / w) corner[1] = i;
            if (corner[2] < 0 || x + y > corner[2] % w + corner[2] / w) corner[2] = i;
            if (corner[3] < 0 || x - y < corner[3] % w - corner[3] / w) corner[3] = i;
        }
        if (count == 0) {
            return new DscParcel(FAILED, null);
        }
        Point[] q = new Point[4];
        for (int i = 0; i < 4; i++) {
            q[i] = new Point(corner[i] % w, corner[i] / w);
        }
        // the quadrilateral's area (shoelace)
        long area2 = 0;
        for (int i = 0; i < 4; i++) {
            area2 += (long) q[i].x * q[(i + 1) % 4].y - (long) q[(i + 1) % 4].x * q[i].y;
        }
        if (area2 == 0 || count * 4L < Math.abs(area2)) {
            return new DscParcel(FAILED, null);
        }
        return new DscParcel(SUCCESS, q[0], q[1], q[3], q[2]);
    }

    private static float distance(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
