/*
 * Renders text to a bitmap by measuring it, laying it out with StaticLayout, and drawing that
 * layout onto a bitmap sized to fit it.
 */
package com.android.library.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextUtils {

    /**
     * Draws text in the given size (px) and colour onto a transparent bitmap, wrapping lines at
     * maxWidth.
     */
    public static Bitmap fromText(String text, float textSize, int textColor, int maxWidth) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        // The width is the one-line text width capped at maxWidth, so short text gets a tight
        // bitmap and long text wraps. A maxWidth below 1 is treated as 1.
        int width = (int) Math.ceil(Math.min(paint.measureText(text), Math.max(maxWidth, 1)));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        // The minimum of 1 keeps createBitmap from getting a zero size, which it rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(layout.getWidth(), 1), Math.max(layout.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
}
