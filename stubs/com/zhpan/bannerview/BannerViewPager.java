// Replacement for BannerViewPager (com.zhpan.bannerview): ViewPager2 banner with dot indicator and timed auto play.
package com.zhpan.bannerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    /**
     * Fixed here, unlike BannerViewPager, where setInterval changes it.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int indicatorVisibility = VISIBLE;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            int next = getCurrentItem() + 1;
            if (count > 1 && (next < count || canLoop)) {
                // Going past the last page jumps to page 0 without animation. Manual swipes never
                // wrap, unlike BannerViewPager, where looping lets the user swipe past either end
                // as well.
                viewPager.setCurrentItem(next < count ? next : 0, next < count);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Pauses auto play while the lifecycle is paused. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    /** Whether auto play wraps from the last page back to the first. */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        invalidate();
        return this;
    }

    public void registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void create(List<T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        startLoop();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    private void startLoop() {
        stopLoop();
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(nextPage, INTERVAL);
        }
    }

    private void stopLoop() {
        removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (indicatorVisibility != VISIBLE || count < 2) {
            return;
        }
        // The indicator is one fixed style: white for the current page and half-transparent white
        // for the others. The library instead lets callers set the indicator style, colours and
        // sizes.
        float dp = getResources().getDisplayMetrics().density;
        float radius = 3 * dp, gap = 10 * dp;
        float x = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() - 12 * dp;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == getCurrentItem() ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + gap * i, y, radius, dotPaint);
        }
    }
}
