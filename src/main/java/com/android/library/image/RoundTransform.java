/*
 * Paints a rounded-rectangle path, filled through a shader of the source, onto a pooled ARGB_8888
 * bitmap of the source's own size, which leaves the corners transparent. Glide's caches match
 * transformations with equals, hashCode and updateDiskCacheKey. All three come from one key
 * string, so instances with the same corner type and radii share cached results.
 */
package com.android.library.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Glide transformation that rounds the corners of the image, each corner with its own radius
 * (px): top-left, top-right, bottom-right, bottom-left.
 */
public class RoundTransform extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    private final CornerType cornerType;
    private final float[] radii;

    public RoundTransform(CornerType cornerType, int leftTop, int rightTop, int rightBottom, int leftBottom) {
        this.cornerType = cornerType;
        // addRoundRect expects eight values, an x and y radius per corner clockwise from top-left,
        // so each corner gets a circular radius. Example: (10, 0, 0, 10) rounds only the two left
        // corners.
        this.radii = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The corners outside the path must stay transparent, which needs an alpha channel.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path covers exactly the bitmap's bounds, so the CLAMP tiling never shows.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // Holds every value that changes the output, for example the class name, ALL and "[10.0,
        // 10.0, 0.0, 0.0, ...]".
        return RoundTransform.class.getName() + cornerType + Arrays.toString(radii);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && key().equals(((RoundTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
