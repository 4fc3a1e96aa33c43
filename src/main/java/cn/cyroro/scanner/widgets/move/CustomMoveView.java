/*
 * Draws the picture centred on center, in the view's own coordinates and at its natural pixel
 * size. The same rectangle from bounds() is used for both drawing and hit testing. A down inside
 * it turns editing back on and starts a drag; each move then shifts center by the distance since
 * the previous event. Until setImageBitamp is called the view draws nothing and takes no touches.
 */
package cn.cyroro.scanner.widgets.move;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture (a watermark) that the user drags over the image. While it is being edited it has a
 * frame; finishEditing removes the frame, so that a snapshot of the parent shows only the picture.
 * Touches outside the picture go on to the views below it.
 */
public class CustomMoveView extends View {
    private Bitmap bitmap;
    private final PointF center = new PointF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This starts as true, so the frame shows from the first draw until finishEditing.
     */
    private boolean editing = true;
    private float lastX;
    private float lastY;

    public CustomMoveView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitamp(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCenterPoint(PointF point) {
        center.set(point);
        invalidate();
    }

    public void finishEditing() {
        editing = false;
        invalidate();
    }

    private RectF bounds() {
        // The bitmap is non-null here, because onDraw and onTouchEvent check it before calling.
        float halfWidth = bitmap.getWidth() / 2f;
        float halfHeight = bitmap.getHeight() / 2f;
        return new RectF(center.x - halfWidth, center.y - halfHeight, center.x + halfWidth, center.y + halfHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF bounds = bounds();
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        if (editing) {
            canvas.drawRect(bounds, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (bitmap == null || !bounds().contains(event.getX(), event.getY())) {
                // Returning false on the down means the rest of the gesture is not sent here, so
                // it reaches the views underneath.
                return false;
            }
            editing = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Example: the last event at (100,100) and a move to (110,95) shift the centre by
            // (10,-5).
            center.offset(event.getX() - lastX, event.getY() - lastY);
        }
        // These are updated on every event, including the down, so the first move is measured from
        // the touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
