/*
 * ImageView whose height follows its width by a ratio read from XML attributes. The shorter
 * constructors chain to the three-argument one, which reads the ratio once. onMeasure then turns
 * an exact width into an exact height.
 */
package cn.cyroro.scanner.utils.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.cyroro.scanner.R;

@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {
    /**
     * Width divided by height; a value of 0 or less turns the ratio off, and measuring is left to
     * ImageView.
     */
    private float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context attributes, AttributeSet attrs) {
        TypedArray typedArray = attributes.obtainStyledAttributes(attrs, R.styleable.LoweImageView);
        // Index 0 is the first attribute of the LoweImageView styleable; if the attribute is not
        // set, the ratio is 0.
        this.ratio = typedArray.getFloat(0, 0.0f);
        // The TypedArray must be recycled once read and is not used after this.
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The ratio is applied only when the width is exact; with wrap_content or AT_MOST the
        // normal ImageView measuring is used.
        if (specModeWidth == MeasureSpec.EXACTLY && this.ratio > 0.0f) {
            // Adding 0.5 before truncation rounds to the nearest pixel: a width of 300 with a
            // ratio of 1.5 gives 300 / 1.5 + 0.5 = 200.5, so the height is 200.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((((float) specSizeWidth) / this.ratio) + 0.5f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
