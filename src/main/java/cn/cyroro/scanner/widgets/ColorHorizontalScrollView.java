/*
 * Shows a horizontal row of color swatches, one per color string, and marks the selected swatch
 * with a green border. setData builds the row, tags each swatch with its index and then asks for
 * index 0, so after any non-empty setData the first color is selected and reported shortly
 * afterwards. Taps also go through setDefaultPosition, which posts the actual selectColor call 50
 * ms later. Here the child index and the color index are the same, and nothing is scrolled.
 */
package cn.cyroro.scanner.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyroro.scanner.R;

import java.util.ArrayList;
import java.util.List;

public class ColorHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

    private LinearLayout container;//装载颜色项的容器

    private Context context;//上下文

    /**
     * Index of the bordered swatch, or -1 before any selection; setData resets it so the first
     * color is reported again.
     */
    private int currentPosition = -1;//当前的位置

    private ColorSelectListener scrollListener;//选中颜色监听器

    private List<String> colors = new ArrayList<>();


    /**
     * 选中颜色回调接口
     */
    public interface ColorSelectListener {
        void onColorSelected(int position);
    }

    public ColorHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        this.container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, params);
    }

    private void addColorView(View v, final int tag) {
        v.setTag(tag);
        container.addView(v);
    }

    /**
     * 选中指定颜色
     */
    private void selectColor(int position) {
        // Selecting the marked swatch again does nothing and does not call the listener.
        if (position == currentPosition) {
            return;
        }

        if (position < 0 || position >= colors.size() + 2) {
            return;
        }

        if (currentPosition != -1) {
            RelativeLayout v = (RelativeLayout) container.getChildAt(currentPosition);
            // The old border is cleared before the new one is set, so at most one swatch is
            // marked.
            v.setBackground(null);
        }

        RelativeLayout targetCompound = (RelativeLayout) container.getChildAt(position);
        targetCompound.setBackgroundResource(R.drawable.border_green);
        currentPosition = position;
        if (scrollListener != null) {
            scrollListener.onColorSelected(position);
        }
    }

    private static void selectColorLater(final ColorHorizontalScrollView centerShowHorizontalScrollView,
                                         final int position) {
        centerShowHorizontalScrollView.selectColor(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            setDefaultPosition((int) v.getTag());
        }
    }

    public void setData(List<String> entities) {
        this.colors = entities;
        container.removeAllViews();
        currentPosition = -1;
        for (int i = 0; i < entities.size(); i++) {
            // The cast requires the root of item_color to be a RelativeLayout; selectColor casts
            // the children back the same way.
            RelativeLayout relativeLayout = (RelativeLayout) View.inflate(context, R.layout.item_color, null);
            ImageView imageView = relativeLayout.findViewById(R.id.iv_color);
            String color = entities.get(i);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each entry must be a color string such as "#FF0000".
            imageView.setBackgroundColor(Color.parseColor(color));
            addColorView(relativeLayout, i);
            relativeLayout.setOnClickListener(this);
        }
        // With an empty list this call returns at once, and nothing is selected.
        setDefaultPosition(0);
    }

    public void setDefaultPosition(final int pos) {
        // Accepts only 0 to colors.size()-1; selectColor is reached only from here, so it never
        // receives another value.
        if (pos < 0 || pos >= colors.size()) {
            return;
        }

        // The selection and the listener call run on the UI thread after 50 ms, not before this
        // method returns.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                selectColorLater(ColorHorizontalScrollView.this, pos);
            }
        }, 50);
    }

    /**
     * 设置选中颜色的监听器
     */
    public void setScrollListener(ColorSelectListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
