/*
 * A Glide bitmap transformation that crops the middle square of an image and draws it as a circle,
 * with an optional stroked ring. The two-argument constructor sets up the ring paint and width,
 * and circleCrop reads them for each image. With the one-argument constructor the paint stays null
 * and only the plain circle is drawn.
 */
package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideCircleWithBorder extends BitmapTransformation {

    /**
     * Null unless the border constructor ran; circleCrop checks it to decide whether to draw the
     * ring.
     */
    private Paint mBorderPaint;
    /**
     * Border width in pixels, already scaled by screen density; 0 without a border.
     */
    private float mBorderWidth;

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result size comes only from the source's
        // smaller side.
        return circleCrop(pool, toTransform);
    }
    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Example: a 200x300 source with a 6 px border gives size 200 - 3 = 197.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        // Centres the square: continuing the example, x = (200 - 197) / 2 = 1 and y = (300 - 197)
        // / 2 = 51.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // A pooled bitmap of matching size is reused when one is available, otherwise a new one is
        // created.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills the circle with the squared pixels; CLAMP only matters at the edges, as
        // circle and square are the same size.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderPaint != null) {
            // A stroke is centred on its path, so moving it in by half the width keeps the whole
            // ring inside the bitmap: r = 98.5 and width 6 give a ring from 92.5 to 98.5.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }
        return result;
    }

    public GlideCircleWithBorder(Context context) {
    }

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // borderWidth is in dp; at density 3, a value of 2 becomes 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        //初始化画笔
        mBorderPaint = new Paint();
        //画笔抖动
        mBorderPaint.setDither(true);
        //抗锯齿
        mBorderPaint.setAntiAlias(true);
        //设置颜色
        mBorderPaint.setColor(borderColor);
        //设置线条样式
        mBorderPaint.setStyle(Paint.Style.STROKE);
        //设置线条粗细
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
