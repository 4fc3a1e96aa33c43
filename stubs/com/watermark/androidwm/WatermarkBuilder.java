// Replacement for AndroidWM (com.watermark.androidwm): draws text watermarks onto a copy of a bitmap.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.watermark.androidwm.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

public class WatermarkBuilder {
    private final Bitmap background;
    private final List<WatermarkText> texts = new ArrayList<>();
    private boolean tileMode;

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(background);
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText watermarkText) {
        texts.add(watermarkText);
        return this;
    }

    /** With tile mode the text is repeated over the whole image instead of drawn once at its position. */
    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        int width = output.getWidth();
        int height = output.getHeight();
        for (WatermarkText text : texts) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(text.getTextColor());
            paint.setAlpha(text.getTextAlpha());
            paint.setTextSize((float) (text.getTextSize() * width / 360));
            paint.setTextAlign(Paint.Align.CENTER);
            float textWidth = paint.measureText(text.getText());
            float lineHeight = paint.getFontSpacing();
            float cx = (float) (text.getPositionX() * width);
            float cy = (float) (text.getPositionY() * height);
            canvas.save();
            canvas.rotate((float) text.getRotation(), cx, cy);
            if (tileMode) {
                // Cover the rotated area: the image diagonal in every direction from the centre.
                float reach = (float) Math.hypot(width, height);
                float stepX = Math.max(1f, textWidth + lineHeight * 2);
                float stepY = Math.max(1f, lineHeight * 3);
                for (float y = cy - reach; y <= cy + reach; y += stepY) {
                    for (float x = cx - reach; x <= cx + reach; x += stepX) {
                        canvas.drawText(text.getText(), x, y, paint);
                    }
                }
            } else {
                canvas.drawText(text.getText(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            }
            canvas.restore();
        }
        return new Watermark(output);
    }
}
