// Replacement for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView): shows a bitmap with a movable crop window of a fixed aspect ratio and crops it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private Bitmap bitmap;
    private int aspectX = 1, aspectY = 1;
    /** The crop window, in bitmap pixels. */
    private final RectF window = new RectF();
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shade.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetWindow();
    }

    /** Fixes the crop window to aspectRatioX : aspectRatioY, as large as the image allows and centred. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        resetWindow();
    }

    /** The image inside the crop window, scaled to reqWidth x reqHeight. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null) {
            return null;
        }
        int x = (int) window.left, y = (int) window.top;
        Bitmap crop = Bitmap.createBitmap(bitmap, x, y, Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(window.width()))),
                Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(window.height()))));
        // Scales to exactly reqWidth x reqHeight, stretching if the ratios differ, unlike
        // Android-Image-Cropper, whose default resizes inside those bounds keeping the crop's
        // ratio.
        return reqWidth > 0 && reqHeight > 0 ? Bitmap.createScaledBitmap(crop, reqWidth, reqHeight, true) : crop;
    }

    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float cw = Math.min(w, h * aspectX / aspectY), ch = cw * aspectY / aspectX;
        window.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(window);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        canvas.drawPath(outside, shade);
        canvas.drawRect(shown, border);
    }

    /** Dragging moves the crop window over the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The window only moves in this stub; the library's corner and edge handles that resize it
        // are absent.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float[] values = new float[9];
            getImageMatrix().getValues(values);
            float scale = values[0] > 0 ? values[0] : 1;
            float dx = (event.getX() - lastX) / scale, dy = (event.getY() - lastY) / scale;
            dx = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, dx));
            dy = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, dy));
            window.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
