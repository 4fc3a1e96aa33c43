// Replacement for AVLoadingIndicatorView (com.wang.avi): three pulsing dots while visible.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes such as an indicator name or colour are not read, so the dots start
        // white and only setIndicatorColor changes them; this one dot style is always drawn,
        // unlike the library, which offers many indicator styles.
        paint.setColor(Color.WHITE);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> invalidate());
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void hide() {
        animate().cancel();
        setVisibility(GONE);
    }

    /** Fades out, then hides. */
    public void smoothToHide() {
        animate().alpha(0f).setDuration(300).withEndAction(() -> {
            hide();
            setAlpha(1f);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float space = getWidth() / 3f;
        float radius = Math.min(space, getHeight()) / 2.5f;
        float phase = (Float) animator.getAnimatedValue();
        for (int i = 0; i < 3; i++) {
            // Each dot grows and shrinks a third of a cycle after the one before it.
            float t = (phase + i / 3f) % 1f;
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.cos(Math.PI * t));
            canvas.drawCircle(space * (i + 0.5f), getHeight() / 2f, radius * scale, paint);
        }
    }
}
