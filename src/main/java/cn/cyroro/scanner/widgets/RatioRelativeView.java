/*
 * Keeps its measured height tied to its width by a ratio read from XML, and only when the width is
 * exact; in every other case it measures like a plain RelativeLayout.
 */
package cn.cyroro.scanner.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.cyroro.scanner.R;

/**
 * 保持控件长宽比的相对布局
 */
public class RatioRelativeView extends RelativeLayout {

    /**
     * Width divided by height; 0 or less turns the ratio off.
     */
    private float ratio;


    public RatioRelativeView(Context context) {
        this(context, null);
    }

    public RatioRelativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readRatioAttributes(context, attrs);
    }

    private void readRatioAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoweImageView);
        // Reads the first attribute of the LoweImageView styleable; if it is missing the value
        // defaults to 0, which turns the ratio off.
        ratio = typedArray.getFloat(0, 0f);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width exactly 1000 px with ratio 1.5 gives 1000 / 1.5 = 666.67, plus 0.5 is
        // 667.17, truncated to a height of 667. The 0.5 rounds to the nearest pixel.
        if (specMode == MeasureSpec.EXACTLY && ratio > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec
                    ((int) (specSize / ratio + 0.5f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
