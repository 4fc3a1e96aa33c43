/*
 * Keeps watermark settings in one shared instance and turns them into a drawable that tiles
 * rotated text over a background. Setters change the shared text, colour, size, rotation and view
 * dimensions, and return the instance for chaining. Each add or apply call copies the current
 * colour, text size and rotation into a new WatermarkDrawable. addToActivity and
 * addToLayoutWithText wrap the drawable in a new FrameLayout added to a parent. applyTo sets the
 * drawable directly as an existing view's background.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyroro.scanner.App;

import com.android.library.utils.DpPxUtil;

/**
 * 包      名：app.ui
 * 内      容：添加水印视图
 */
public class WatermarkBuilder {

    private static WatermarkBuilder instance;

    private String text = "";
    private int color = 0xaeaeaeae;
    private float textSize = 18f;
    private float rotation = -25f;
    //水印视图尺寸
    private int height;
    private int width;


    private WatermarkBuilder() {

    }


    public static WatermarkBuilder getInstance() {
        if (instance == null) {
            synchronized (WatermarkBuilder.class) {
                instance = new WatermarkBuilder();
            }
        }
        return instance;
    }


    /**
     * These dimensions are used only by addToLayoutWithText, for the overlay frame's layout
     * params. Until they are set they are 0.
     */
    public WatermarkBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return instance;
    }


    public WatermarkBuilder setRotation(float rotation) {
        this.rotation = rotation;
        return instance;
    }


    public WatermarkBuilder setText(String text) {
        this.text = text;
        return instance;
    }


    public WatermarkBuilder setColor(int color) {
        this.color = color;
        return instance;
    }


    public WatermarkBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return instance;
    }


    /**
     * 添加水印到Activity
     */
    public void addToActivity(Activity activity, String text) {
        // Uses the text passed in, not the stored text. The overlay is appended last to the
        // content frame, so it draws above the existing children.
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.text = text;
        drawable.color = this.color;
        drawable.textSize = this.textSize;
        drawable.rotation = this.rotation;
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);

        FrameLayout view = new FrameLayout(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        view.setBackground(drawable);// 设置水印的Drawable

        ((ViewGroup) parent).addView(view);
    }


    /**
     * 添加水印到View
     */
    public void addToLayout(RelativeLayout viewGroup) {
        addToLayoutWithText(viewGroup, this.text);
    }

    /**
     * 添加水印到View
     */
    public void addToLayoutWithText(RelativeLayout viewGroup, String text) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.text = text;
        drawable.color = this.color;
        drawable.textSize = this.textSize;
        drawable.rotation = this.rotation;
        FrameLayout view = new FrameLayout(App.getAppInstance());
        view.setLayoutParams(new FrameLayout.LayoutParams(
                width, height));
        view.setBackground(drawable);// 设置水印的Drawable
        // Index 1 places the overlay after the layout's first child. It therefore draws above that
        // child and beneath any later ones.
        viewGroup.addView(view, 1);
    }



    public void applyTo(final View view) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.text = this.text;
        drawable.color = this.color;
        drawable.textSize = this.textSize;
        drawable.rotation = this.rotation;
        view.setBackground(drawable);// 设置水印的Drawable
    }







    public class WatermarkDrawable extends Drawable {

        private Paint paint;

        private String text;
        private int color;
        private float textSize;
        private float rotation;


        private WatermarkDrawable() {
            paint = new Paint();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Bounds right and bottom serve as width and height. These match the drawable's size
            // when its bounds start at the origin, as they do for a view background.
            int width = getBounds().right;
            int height = getBounds().bottom;
            // Example: bounds of 300 by 400 give a diagonal of 500, a space of 50, and rows at y =
            // 50, 100 and so on up to 500.
            int length = (int) Math.sqrt(width * width + height * height); // 对角线长

            paint.setColor(color);
            // This replaces the alpha of the configured colour, so the watermark always draws at
            // this partial opacity.
            paint.setAlpha(120);
            paint.setTextSize(DpPxUtil.sp2px(App.getAppInstance(), textSize));
            paint.setAntiAlias(true);// 设置抗锯齿
            float textWidth = paint.measureText(text); // 文字长度
            canvas.drawColor(0);
            canvas.save();
            // The whole grid is rotated about the canvas origin. Rows run in rotated coordinates
            // from x = -width up to width, so text also lands to the left of the origin.
            canvas.rotate(rotation);// 绕画布原点旋转角度

            int space = length / 10;
            // 文字宽度或行距为 0 时无法平铺
            if (textWidth <= 0 || space <= 0) {
                canvas.restore();
                return;
            }
            int count = 0;
            for (int tmp = space; tmp <= length; tmp += space) {
                // Along a row, text and equal gaps alternate because the step is twice the text
                // width. Odd rows start one text width later, which staggers the pattern.
                for (float pos = -width + (count % 2) * textWidth; pos < width; pos += 2 * textWidth) {
                    canvas.drawText(text, pos, tmp, paint);
                }
                count++;
            }

            canvas.restore();
        }


        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Only text is painted, over a transparent fill, so the drawable reports itself as
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }

    }

}
