/*
 * Shows a horizontal strip of tabs built from TabEntity items. The selected tab is colored and
 * scrolled to the middle of the screen. setData inflates one view per entity and places the tabs
 * between two blank spacers, each half a screen wide, so tab i sits at child index i+1 and even
 * the first and last tabs can be scrolled to the center. selectPosition works in child indices and
 * reports the zero-based tab index to the listener. Taps reach it through setDefaultPosition after
 * a 50 ms delay, and swipes reach it directly through dispatchTouchEvent.
 */
package cn.cyroro.scanner.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class CenterShowHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

    private LinearLayout container;//装载标签的容器

    private Context context;//上下文

    /**
     * This is a child index in container, not a tab index; -1 means nothing is selected, and
     * setData resets it to -1.
     */
    private int currentPosition = -1;//当前的位置

    private OnPositionSelectedListener scrollListener;//选中位置监听器

    private List<TabEntity> tabs = new ArrayList<>();

    private int downX = 0;//按下时的横坐标

    private int pendingPosition = 0;

    public float startX;
    public float startY;
    public float endX;
    public float endY;

    /**
     * 选中位置回调接口
     */
    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    public CenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        this.container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, params);
    }

    private void addLeadingSpacer() {
        TextView tv = new TextView(context);
        tv.setTag(-1);
        container.addView(tv, 0);
        // The params are read only after addView, because addView gives the new TextView
        // LinearLayout params from the container; before that, getLayoutParams would return null.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // A scroll view cannot scroll below 0, so this half-screen width is what lets the first
        // tab's center reach the middle of the screen; the trailing spacer does the same for the
        // last tab.
        params.width = ((int) (App.getInstance().getResources().getDisplayMetrics().widthPixels * 0.5f));
        tv.setLayoutParams(params);
    }

    private void addTrailingSpacer() {
        TextView tv = new TextView(context);
        // Once the leading spacer is inserted, this tag equals the spacer's child index; with 3
        // tabs, both are 4.
        tv.setTag(tabs.size() + 1);
        container.addView(tv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.width = ((int) (App.getInstance().getResources().getDisplayMetrics().widthPixels * 0.5f));
        tv.setLayoutParams(params);
    }

    private void addTabView(View v, final int tag) {
        // The tag is the zero-based tab index, which onClick reads back.
        v.setTag(tag);
        container.addView(v);
    }

    /**
     * 执行滚动
     */
    private void selectPosition(int position) {
        // Selecting the current child again does nothing, so the listener fires only when the
        // selection changes.
        if (position == currentPosition) {
            return;
        }

        // Only child indices 1 to tabs.size() are tabs; the other two are the spacers. With 3 tabs
        // and currentPosition 3, a left swipe asks for 4 and stops here, and a swipe while
        // currentPosition is -1 asks for 0 or -2 and stops too.
        if (position <= 0 || position >= tabs.size() + 1) {
            return;
        }

        if (currentPosition != -1) {
            // This cast, like the one for the target, expects the root of each tab layout to be a
            // RelativeLayout that contains tv_title.
            RelativeLayout v = (RelativeLayout) container.getChildAt(currentPosition);
            TextView textView = v.findViewById(R.id.tv_title);
            textView.setTextColor(Color.parseColor("#BDBDBD"));
        }

        RelativeLayout targetCompound = (RelativeLayout) container.getChildAt(position);
        TextView targetTitleText = targetCompound.findViewById(R.id.tv_title);
        targetTitleText.setTextColor(Color.parseColor("#5B86E5"));
        int targetCompoundWidth = targetCompound.getWidth();
        int screenWidth = App.getInstance().getResources().getDisplayMetrics().widthPixels;
        int scrollHalfWidth = screenWidth / 2;
        // Puts the tab's center at half the screen width by taking its left edge minus (half the
        // screen minus half the tab). Example: screen 1080, tab left 540 and width 200 give 540 -
        // (540 - 100) = 100. getLeft and getWidth stay 0 until layout has run, which is why
        // setDefaultPosition waits before calling here.
        int scrollTarget = targetCompound.getLeft()
                - (scrollHalfWidth
                - (targetCompoundWidth / 2));
        smoothScrollTo(scrollTarget, 0);

        currentPosition = position;
        if (scrollListener != null) {
            // Subtracts one to turn the child index back into the tab index the caller uses.
            scrollListener.onPositionSelected(position - 1);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch without calling super, so finger drags never scroll the view; it
        // moves only through selectPosition.
        return true;
    }

    private static void selectPositionLater(final CenterShowHorizontalScrollView centerShowHorizontalScrollView, final int position) {
        centerShowHorizontalScrollView.selectPosition(position);
    }

    // 左右滑动超过 50 像素时切换到相邻位置
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children see the event, so a swipe is measured even when it starts on a
        // tab; the event is then passed on, so taps still reach the tab click listener.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A positive value means the finger moved left. Example: down at 300 and up at 220
                // gives 80, which is over 50, so the next tab is chosen; up at 380 gives -80 and
                // the previous tab. Moves of 50 px or less change nothing.
                float moveWidth = downX - ev.getX();
                if (moveWidth > 50) {
                    selectPosition(currentPosition + 1);
                } else if (moveWidth < -50) {
                    selectPosition(currentPosition - 1);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onClick(View v) {
        // The tag is the tab index set by addTabView; only tab views have this listener.
        if (v.getTag() != null) {
            setDefaultPosition((int) v.getTag());
        }
    }

    /**
     * Tabs are appended first and the spacers after, so the leading spacer's insert at index 0
     * shifts them into place. Calling it again replaces the children.
     */
    public void setData(List<TabEntity> entities) {
        this.tabs = entities;
        container.removeAllViews();
        currentPosition = -1;
        for (int i = 0; i < entities.size(); i++) {
            View view = View.inflate(context, R.layout.layout_center_scroll, null);
            TextView tv = view.findViewById(R.id.tv_title);
            TabEntity entity = entities.get(i);
            String title = entity.getTitle();
            tv.setText(title);
            ImageView imageView = view.findViewById(R.id.iv_icon);
            // A resource id of 0 means the tab has no icon, so the image view is hidden.
            if (entity.getResId() != 0) {
                imageView.setImageResource(entity.getResId());
                if (imageView.getVisibility() != VISIBLE)
                    imageView.setVisibility(VISIBLE);
            } else {
                if (imageView.getVisibility() == VISIBLE)
                    imageView.setVisibility(GONE);
            }
            view.setOnClickListener(this);
            addTabView(view, i);
        }
        addLeadingSpacer();
        addTrailingSpacer();
    }

    public void setDefaultPosition(final int pos) {
        // Takes a zero-based tab index and ignores values outside the tab range.
        if (pos < 0 || pos >= tabs.size()) {
            return;
        }

        // The 50 ms delay leaves time for a layout pass after setData; the selection and the
        // listener call happen later on the UI thread, not before this method returns.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Adds one to skip the leading spacer.
                selectPositionLater(CenterShowHorizontalScrollView.this, pos + 1);
            }
        }, 50);
    }
    /**
     * 设置选中位置的监听器
     */
    public void setScrollListener(OnPositionSelectedListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
