/*
 * Runs the view's detectPoints on a bitmap away from the UI thread. It then posts the bitmap and
 * the detected points back to the view on the UI thread and tells any registered touch listener to
 * dismiss. Start it with start(), not run(), or detection blocks the caller.
 */
package app.autocrop.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;

import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

public class CropTask extends Thread {
    public final Boolean autoCrop;
    public final Bitmap bitmap;
    public final CropImageView view;

    public CropTask(CropImageView cropImageView, Bitmap bitmap2, Boolean bool) {
        this.view = cropImageView;
        this.bitmap = bitmap2;
        this.autoCrop = bool;
    }

    private void applyCrop(Bitmap bitmap2, Point[] pointArr) {
        this.view.setImageBitmap(bitmap2);
        this.view.setImageBitmapPoint(pointArr);
        CropImageView.MoreTouchEvent moreTouchEvent = this.view.moreTouchEvent;
        if (moreTouchEvent != null) {
            moreTouchEvent.onDismiss();
        }
    }

    @Override
    public void run() {
        super.run();
        Point[] points = this.view.detectPoints(this.bitmap);
        // The view's context is cast to Activity to reach runOnUiThread, so the view must sit
        // directly in an Activity; a wrapped context would throw ClassCastException here.
        if (this.view.getContext() != null) {
            Bitmap source = this.bitmap;
            ((Activity) this.view.getContext()).runOnUiThread(() -> applyCrop(source, points));
        }
    }
}
