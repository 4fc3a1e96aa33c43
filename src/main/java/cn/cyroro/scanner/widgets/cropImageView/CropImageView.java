/*
 * Keeps the corner points in bitmap pixel coordinates. Whenever they are drawn or hit-tested, they
 * are turned into view coordinates through the image matrix's scale and translation plus padding,
 * so they follow the fitted image at any view size. setImageAndPoint reports onShow and hands the
 * bitmap to a CropTask, and detectPoints runs the AutoCropper scan. Every new bitmap clears the
 * points, so points are set after the image, as setImageWithRotate and setImageBitmapRotate do. A
 * drag moves one corner, clamped to the bitmap, and releasing it reports a copy of all four points
 * through onMoreUp.
 */
package cn.cyroro.scanner.widgets.cropImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.daldero.lib.autocrop.AutoCropper;

import app.autocrop.task.CropTask;

/**
 * Shows a photo fitted into the view with four draggable corners (left-top, right-top,
 * right-bottom, left-bottom) kept in bitmap pixel coordinates.
 */
public class CropImageView extends AppCompatImageView {

    public interface MoreTouchEvent {
        void onShow();

        void onDismiss();

        void onImageFindPoint();

        void onMoreUp(Point[] cropPoints);
    }

    /**
     * Receiver of show, found-point and drag-end reports; while it is null nothing is reported.
     */
    public MoreTouchEvent moreTouchEvent;
    /**
     * Scratch array refilled from the image matrix on every point mapping, so it never holds stale
     * values between calls.
     */
    public final float[] matrixValues = new float[9];
    public final Rect bitmapBound = new Rect();

    private Bitmap bitmap;
    /**
     * Null when there are no points; otherwise always exactly four Points owned by this view,
     * because setCropPoints stores copies.
     */
    private Point[] cropPoints;
    /**
     * Index of the corner being dragged, or -1 when no drag is in progress.
     */
    private int dragIndex = -1;
    /**
     * Hit radius of 24 dp around each corner; the corner dots are drawn at a third of it (8 dp).
     */
    private final float touchRadius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With FIT_CENTER the image matrix holds only scale and translation, which is why the
        // point mapping reads just MSCALE and MTRANS.
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        linePaint.setColor(Color.parseColor("#5B86E5"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    public void setMoreTouchEvent(MoreTouchEvent moreTouchEvent) {
        this.moreTouchEvent = moreTouchEvent;
    }

    /** Shows the bitmap and looks for the page's corners off the UI thread. */
    public void setImageAndPoint(Bitmap bitmap) {
        if (moreTouchEvent != null) {
            moreTouchEvent.onShow();
        }
        new CropTask(this, bitmap, true).start();
    }

    public Point[] detectPoints(Bitmap bitmap) {
        // The result is not stored here; passing it to setImageBitmapPoint keeps it only if it
        // holds exactly four points.
        return AutoCropper.Companion.getInstance().scan(getContext(), bitmap);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Old points belong to the previous bitmap's coordinates, so any new image, or null, drops
        // them.
        cropPoints = null;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Sets the points found for the current image and reports them. */
    public void setImageBitmapPoint(Point[] points) {
        setCropPoints(points);
        // onImageFindPoint fires only when the points were accepted as four.
        if (cropPoints != null && moreTouchEvent != null) {
            moreTouchEvent.onImageFindPoint();
        }
    }

    /** Shows the bitmap turned by the given degrees, with points given for the turned image. */
    public void setImageWithRotate(Bitmap bitmap, int degrees, Point[] points) {
        // The image is set first because setImageBitmap clears the points; the points given must
        // already be in the turned image's coordinates.
        setImageBitmap(rotateBitmap(bitmap, degrees));
        setCropPoints(points);
    }

    /** Turns the image and its points by 90 degrees clockwise. */
    public void rotate() {
        setImageBitmapRotate(90);
    }

    /** Turns the image and its points by a multiple of 90 degrees (negative: anticlockwise). */
    public void setImageBitmapRotate(int degrees) {
        if (bitmap == null) return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The old points and the unturned size are saved before setImageBitmap clears the points.
        Point[] points = cropPoints;
        setImageBitmap(rotateBitmap(bitmap, degrees));
        if (points == null) return;
        // The turn count is normalised to 0..3 clockwise quarter turns: -90 gives ((-1 % 4) + 4) %
        // 4 = 3, and 450 gives 1.
        int turns = ((degrees / 90) % 4 + 4) % 4;
        for (int t = 0; t < turns; t++) {
            Point[] turned = new Point[4];
            for (int i = 0; i < 4; i++) {
                // One clockwise quarter turn maps (x, y) in a width x height image to (height - y,
                // x). Each corner also moves one slot on. In a 100x50 image, left-top (0,0)
                // becomes (50,0), the new right-top; left-bottom (0,50) becomes (0,0), the new
                // left-top.
                turned[(i + 1) % 4] = new Point(height - points[i].y, points[i].x);
            }
            points = turned;
            // Each quarter turn swaps the sides, and the next turn's formula needs the new height.
            int w = width;
            width = height;
            height = w;
        }
        setCropPoints(points);
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // A multiple of 360 returns the same bitmap object rather than a copy.
        if (bitmap == null || degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        // For 90 or 270 degrees the new bitmap has width and height swapped; filtering smooths the
        // resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Clears the image and the points. */
    public void reset() {
        setImageBitmap(null);
    }

    public Point[] getCropPoints() {
        // Callers get copies, so changing them does not move the drawn corners.
        return copy(cropPoints);
    }

    public void setCropPoints(Point[] points) {
        // Arrays of any other length are dropped as null; the copy keeps later edits by the caller
        // from reaching the view.
        cropPoints = points == null || points.length != 4 ? null : copy(points);
        invalidate();
    }

    public Point[] getFullImgCropPoints() {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The corners use width and height themselves, the same inclusive range that dragging
        // clamps to.
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    public void setFullImgCrop() {
        setCropPoints(getFullImgCropPoints());
    }

    /** Whether the points are the corners of the whole image. */
    public boolean isMaxPoints() {
        Point[] full = getFullImgCropPoints();
        if (full == null || cropPoints == null) return false;
        for (int i = 0; i < 4; i++) {
            // Corners are compared in order, so the full-image corners in another order do not
            // count.
            if (!full[i].equals(cropPoints[i].x, cropPoints[i].y)) return false;
        }
        return true;
    }

    public float getViewPointX(Point point) {
        getImageMatrix().getValues(matrixValues);
        // Example: a 2000 px wide bitmap fitted into 1000 px has scale 0.5, so bitmap x 400 lands
        // at 200 plus the translation and left padding.
        return point.x * matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MTRANS_X] + getPaddingLeft();
    }

    public float getViewPointY(Point point) {
        getImageMatrix().getValues(matrixValues);
        return point.y * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y] + getPaddingTop();
    }

    private static Point[] copy(Point[] points) {
        if (points == null) return null;
        Point[] out = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            out[i] = new Point(points[i]);
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) return;
        // The path is reused across frames and rebuilt from the current points each time.
        path.reset();
        for (int i = 0; i < 4; i++) {
            float x = getViewPointX(cropPoints[i]);
            float y = getViewPointY(cropPoints[i]);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        for (Point p : cropPoints) {
            canvas.drawCircle(getViewPointX(p), getViewPointY(p), touchRadius / 3, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image and points, touches get ImageView's default handling.
        if (bitmap == null || cropPoints == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragIndex = -1;
                // The nearest corner within touchRadius is picked, and on a tie the later index
                // wins because of <=. A down away from every corner returns false, so the rest of
                // that gesture is not delivered here.
                float best = touchRadius;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(event.getX() - getViewPointX(cropPoints[i]), event.getY() - getViewPointY(cropPoints[i]));
                    if (d <= best) {
                        best = d;
                        dragIndex = i;
                    }
                }
                return dragIndex != -1;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex == -1) return false;
                getImageMatrix().getValues(matrixValues);
                // This inverts getViewPointX/Y: padding and translation are removed and the result
                // is divided by scale. At scale 0.5, with no padding or translation, view x 200
                // gives bitmap x 400.
                int x = Math.round((event.getX() - getPaddingLeft() - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X]);
                int y = Math.round((event.getY() - getPaddingTop() - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y]);
                // The point is clamped to 0..width and 0..height inclusive, matching
                // getFullImgCropPoints. The stored Point is changed in place, which reaches no
                // caller's array since cropPoints holds copies.
                cropPoints[dragIndex].set(Math.max(0, Math.min(bitmap.getWidth(), x)), Math.max(0, Math.min(bitmap.getHeight(), y)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragIndex == -1) return false;
                dragIndex = -1;
                if (moreTouchEvent != null) {
                    // The listener gets a copy, taken only when a drag actually happened.
                    moreTouchEvent.onMoreUp(getCropPoints());
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }
}
