/*
 * Builds a title bar by inflating header_bar_base into itself, binding its child views and then
 * applying whichever TitleBarView XML attributes are set. Taps on the left and right layouts both
 * go to one TitleBarClickListener, which is read when the tap happens. After construction, public
 * setters change texts, sizes, colours, images and visibility. The text setters ignore empty
 * strings. The static getters give the title text and image views to the touch listener that tints
 * them while the title is pressed.
 */
package cn.cyroro.scanner.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyroro.scanner.R;

/**
 * 标题栏
 *
 */
public class TitleBarView extends RelativeLayout {
    /**
     * 左边文字
     */
    private TextView leftText;
    /**
     * 中间标题文字
     */
    private TextView titleText;
    /**
     * 右边文字
     */
    private TextView rightText, right2Text;
    //点击回调
    private TitleBarClickListener titleBarClickListener;
    //左边布局
    private RelativeLayout leftLayout;
    //右边布局
    private RelativeLayout rightLayout;
    //toolbar
    private RelativeLayout toolbar;
    //左边点击图片
    private ImageView leftImage, leftOtherImage;
    //右边点击图片
    private ImageView rightImage;
    /**
     * Title area; it receives both the optional touch listener and the optional click listener.
     */
    private RelativeLayout titleLayout;
    private TextView finishText;
    private ImageView titleImage;

    /**
     * Rename area; only setEditOnclick and showRenameLayout use it.
     */
    private LinearLayout renameLayout;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.header_bar_base, this);
        // Has to run before the attribute loop, because every case writes to a view that this call
        // binds.
        bindViews();
        //获取属性名
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0);
        // Only attributes that actually have a value are visited, so views whose attribute is
        // absent keep what the inflated layout gives them.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int itemId = typedArray.getIndex(i);
            // The numeric cases are positions in the TitleBarView styleable array, so they depend
            // on the order in which its attributes are declared.
            switch (itemId) {
                case 2:
                    //左边图片
                    leftImage.setImageResource(typedArray.getResourceId(itemId, R.mipmap.icon_back_black));
                    break;
                case 3:
                    //左边图片是否显示
                    int visibility = typedArray.getInt(itemId, View.VISIBLE);
                    // The int is passed straight to setVisibility, so the XML value must be one of
                    // the View visibility constants.
                    leftImage.setVisibility(visibility);
                    break;
                case 4:
                    //左边图片
                    leftOtherImage.setImageResource(typedArray.getResourceId(itemId, R.mipmap.icon_back_black));
                    break;
                case 5:
                    //左边文字
                    leftText.setText(typedArray.getString(itemId));
                    break;
                case 6:
                    //左边文字颜色
                    leftText.setTextColor(typedArray.getColor(itemId, Color.BLACK));
                    break;
                case 7:
                    //配置左边文字的距离
                    RelativeLayout.LayoutParams lp =
                            (RelativeLayout.LayoutParams) leftText.getLayoutParams();
                    // getDimension returns pixels, and the fallback of 10 is also pixels. Only the
                    // left margin is set; the top, right and bottom margins become 0.
                    lp.setMargins((int) typedArray.getDimension(itemId, 10), 0, 0, 0);
                    leftText.setLayoutParams(lp);
                    break;
                case 8:
                    //右边图片
                    rightImage.setImageResource(typedArray.getResourceId(itemId, 0));
                    break;
                case 9:
                    //右边图片是否显示
                    int visibility2 = typedArray.getInt(itemId, View.GONE);
                    rightImage.setVisibility(visibility2);
                    break;
                case 10:
                    //右边文字
                    rightText.setText(typedArray.getString(itemId));
                    break;
                case 11:
                    //右边文字颜色
                    rightText.setTextColor(typedArray.getColor(itemId, Color.BLACK));
                    break;
                case 12:
                    //右边第二个文字颜色
                    right2Text.setTextColor(typedArray.getColor(itemId, Color.BLACK));
                    break;
                case 13:
                    //toolbar背景色
                    toolbar.setBackgroundColor(typedArray.getColor(itemId, Color.WHITE));
                    break;

                case 0:
                    //标题文字颜色置
                    titleText.setTextColor(typedArray.getColor(itemId, Color.BLACK));
                    break;

                case 1:
                    //标题文字置
                    titleText.setText(typedArray.getString(itemId));
                    break;

            }
        }
        //回收资源
        typedArray.recycle();


        //左边背景点击
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it can be set after construction;
                // a null listener makes the tap do nothing.
                if (titleBarClickListener != null) {
                    titleBarClickListener.leftClick();
                }
            }
        });

        //右边背景点击
        rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.rightClick();
                }
            }
        });
    }

    /**
     * Binds every child from header_bar_base and forces the left text visible, whatever the layout
     * says.
     */
    private void bindViews() {
        leftText = (TextView) findViewById(R.id.tv_left);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        right2Text = (TextView) findViewById(R.id.tv_right_2);
        leftImage = (ImageView) findViewById(R.id.iv_left);
        leftOtherImage = (ImageView) findViewById(R.id.iv_left_other);
        rightImage = (ImageView) findViewById(R.id.iv_right);
        leftLayout = (RelativeLayout) findViewById(R.id.layout_left);
        rightLayout = (RelativeLayout) findViewById(R.id.layout_right);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        finishText = (TextView) findViewById(R.id.tv_finish);
        titleImage = (ImageView) findViewById(R.id.iv_title_image);
        renameLayout = (LinearLayout) findViewById(R.id.layout_rename);
        leftText.setVisibility(VISIBLE);
    }

    /**
     * 点击事件监听返回的回调
     */
    public interface TitleBarClickListener {
        /**
         * 左边事件返回回调
         */
        void leftClick();

        /**
         * 右边事件返回回调
         */
        void rightClick();
    }

    /**
     * 隐藏左边布局
     */
    public void hideLeftLayout() {
        // Hides the whole clickable area, so leftClick can no longer fire.
        leftLayout.setVisibility(GONE);
    }

    /**
     * 隐藏左边图片
     */
    public void hideLeftImage() {
        if (leftImage != null) {
            leftImage.setVisibility(GONE);
        }
    }

    /**
     * 隐藏左边其它图片
     */
    public void hideLeftOtherImage() {
        if (leftOtherImage != null) {
            leftOtherImage.setVisibility(GONE);
        }
    }

    /**
     * 隐藏标题图片
     */
    public void hideTitleImage(int visibilty) {
        if (titleImage != null) {
            titleImage.setVisibility(GONE);

        }
    }

    /**
     * Returns the live view, so changes to it show up in the bar at once.
     */
    public TextView getTv_right() {
        return rightText;
    }

    public TextView getTv_right2() {
        return right2Text;
    }


    /**
     * 设置完成的字体
     */
    public void setFinishText(String text, float textSize) {
        // TextView.setTextSize(float) reads the size in sp.
        if (finishText != null) {
            finishText.setText(text);
            finishText.setTextSize(textSize);
        }
    }

    public void showRenameLayout() {
        // There is no matching hide method; only the layout or the inflated default sets it back.
        if (renameLayout != null) {
            renameLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏右边布局
     */
    public void hideRightLayout() {
        rightLayout.setVisibility(GONE);
    }

    /**
     * 标题控件点击时的点击事件
     */
    public void setTitleTouchListener() {
        // While the title is pressed it shows the title_edit colour and the tianxie_b icon; on
        // release it shows white and tianxie. It returns false, so the touch is not consumed and a
        // click listener from setTitleOnclick still fires.
        titleLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getTitleTextView(TitleBarView.this).setTextColor(getResources().getColor(R.color.title_edit));
                        getTitleImageView(TitleBarView.this).setImageResource(R.mipmap.tianxie_b);
                        break;
                    case MotionEvent.ACTION_UP:
                        getTitleTextView(TitleBarView.this).setTextColor(getResources().getColor(R.color.white));
                        getTitleImageView(TitleBarView.this).setImageResource(R.mipmap.tianxie);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 显示左边图片
     */
    public void showLeftImage() {
        if (leftImage != null) {
            leftImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示左边其它图片
     */
    public void showLeftOtherImage() {
        if (leftOtherImage != null) {
            leftOtherImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示左边布局
     */
    public void showLeftLayout() {
        leftLayout.setVisibility(VISIBLE);
    }

    /**
     * 填充titleImage内容并显示
     */
    public void setTitleImageAndShow(int drawable) {
        // Unlike setTitleImage, this also makes the image visible.
        if (titleImage != null) {
            titleImage.setImageResource(drawable);
            titleImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置编辑事件监听
     *
     * @param onClickListener
     */
    public void setEditOnclick(OnClickListener onClickListener) {
        // Unlike showRenameLayout, this has no null check on renameLayout.
        renameLayout.setOnClickListener(onClickListener);
    }


    /**
     * 设置左边图片
     *
     * @param drawable
     */
    public void setLeftDrawable(int drawable) {
        if (leftImage != null) {
            leftImage.setImageResource(drawable);
        }
    }

    /**
     * 设置左边文字
     *
     * @param string
     */
    public void setLeftText(String string) {
        // A null or empty string is ignored, so the earlier text and visibility stay as they were;
        // this method cannot clear the text.
        if (!TextUtils.isEmpty(string)) {
            leftText.setText(string);
            leftText.setVisibility(VISIBLE);
        }

    }

    /**
     * 设置左边文字大小
     *
     * @param size
     */
    public void setLeftTextSize(int size) {
        if (leftText != null) {
            // The size is given in sp.
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * 右边第二个文字设置
     *
     * @param string
     */
    public void setRight2Text(String string) {
        // Makes the second right text visible only when there is something to show.
        if (!TextUtils.isEmpty(string)) {
            right2Text.setText(string);
            right2Text.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置点击事件监听器
     *
     * @param listener
     */
    public void setTitleBarClickListener(TitleBarClickListener listener) {
        // Passing null turns off both left and right click callbacks.
        titleBarClickListener = listener;
    }

    /**
     * 设置右边图片
     *
     * @param drawable
     */
    public void setRightDrawable(int drawable) {
        // Also makes the image visible, because its XML visibility falls back to GONE.
        if (rightImage != null) {
            rightImage.setImageResource(drawable);
            rightImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置右边文字
     *
     * @param string
     */
    public void setRightText(String string) {
        // Ignores null or empty strings, like the other text setters.
        if (!TextUtils.isEmpty(string)) {
            rightText.setText(string);
            rightText.setVisibility(VISIBLE);
        }
    }

    public void setRightTextColor(int color) {
        if (rightText != null) {
            rightText.setTextColor(color);
        }
    }

    public void setRightTextSize(int size) {
        if (rightText != null) {
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * 设置头部标题文字
     *
     * @param string
     */
    public void setTitle(String string) {
        // Empty strings are ignored, so the title cannot be cleared through this method.
        if (!TextUtils.isEmpty(string)) {
            titleText.setText(string);
        }
    }

    /**
     * 获取标题TextView控件
     *
     * @param titleBarView
     * @return
     */
    public static TextView getTitleTextView(TitleBarView titleBarView) {
        // A static accessor that reads the private field of the given bar; the title touch
        // listener uses it with this bar.
        return titleBarView.titleText;
    }

    public static TitleBarClickListener getTitleBarClickListener(TitleBarView titleBarView) {
        return titleBarView.titleBarClickListener;
    }

    public static ImageView getTitleImageView(TitleBarView titleBarView) {
        return titleBarView.titleImage;
    }

    /**
     * 设置头部标题的颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        if (titleText != null) {
            titleText.setTextColor(color);
        }
    }

    /**
     * 设置标题的大小
     *
     * @param size
     */
    public void setTitleSize(int size) {
        if (titleText != null) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * 设置标题的图片
     *
     * @param drawable
     */
    public void setTitleImage(int drawable) {
        // Leaves visibility unchanged; use setTitleImageAndShow to reveal the image as well.
        if (titleImage != null) {
            titleImage.setImageResource(drawable);
        }
    }

    /**
     * 标题控件点击时的点击事件
     */
    public void setTitleOnclick(OnClickListener onClickListener) {
        // Replaces any earlier click listener on the title area; a touch listener from
        // setTitleTouchListener keeps working alongside it.
        titleLayout.setOnClickListener(onClickListener);
    }

}
