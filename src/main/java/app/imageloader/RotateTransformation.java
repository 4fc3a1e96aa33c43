/*
 * A Glide transformation that rotates each decoded bitmap about its centre by the angle given to
 * the constructor.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.security.MessageDigest;

public class RotateTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float degrees = 0f;

    public RotateTransformation(float degrees) {
        this.degrees = degrees;
    }

    @Override
    public Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix m = new Matrix();
        LogUtils.d(degrees+"------");
        // The pivot uses integer halves, so a 101-pixel-wide bitmap pivots at x = 50.
        m.postRotate(degrees, toTransform.getWidth() / 2, toTransform.getHeight() / 2);
        // The output size follows the rotated bounds, so a 200×100 bitmap rotated by 90 degrees
        // becomes 100×200. The true flag enables bilinear filtering.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), m, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
