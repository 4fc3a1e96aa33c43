/*
 * A title bar view that inflates its own layout, shows left and right text and icons around a
 * centre title, and reports taps on the left and right areas. The constructor runs in a set order:
 * inflate the layout, find the child views, apply the TitleBarView XML attributes to them, then
 * attach click handlers. Setters change the same child views afterwards, and taps call an optional
 * TitleBarClickListener set by the host.
 */
package com.melretia.onlinelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;

public class TitleBarChatView extends RelativeLayout {

    /**
     * All child views come from header_bar_base_chat and are filled in by initView.
     */
    private RelativeLayout toolbar, layout_left, layout_right;
    private TextView tv_left, tv_title, tv_right;
    private ImageView iv_left, iv_right;

    public TitleBarChatView(Context context) {
        this(context, null);
    }

    public TitleBarChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain to this one with null attrs and style 0.
     */
    public TitleBarChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root adds the layout's views as children, so findViewById in
        // initView can find them.
        LayoutInflater.from(context).inflate(R.layout.header_bar_base_chat, this);

        initView();

        // Must follow initView, because each attribute is written to a view that initView looked
        // up.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        // getIndex only visits attributes actually set in XML, so unset ones keep the layout's
        // values and the fallbacks passed to the getters are rarely used.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.TitleBarView_leftTextColor) {
                tv_left.setTextColor(typedArray.getColor(index, 0xff000000));
            } else if (index == R.styleable.TitleBarView_leftDrawable) {
                iv_left.setImageResource(typedArray.getResourceId(index, R.mipmap.ic_whrite_back));
            } else if (index == R.styleable.TitleBarView_leftText) {
                tv_left.setText(typedArray.getString(index));
            } else if (index == R.styleable.TitleBarView_centerTextColor) {
                tv_title.setTextColor(typedArray.getColor(index, 0xff000000));
            } else if (index == R.styleable.TitleBarView_centerTitle) {
                tv_title.setText(typedArray.getString(index));
            } else if (index == R.styleable.TitleBarView_rightDrawable) {
                iv_right.setImageResource(typedArray.getResourceId(index, 0));
            } else if (index == R.styleable.TitleBarView_rightText) {
                tv_right.setText(typedArray.getString(index));
            } else if (index == R.styleable.TitleBarView_rightTextColor) {
                tv_right.setTextColor(typedArray.getColor(index, 0xff000000));
            } else if (index == R.styleable.TitleBarView_leftImageVisibility) {
                // The int goes straight to setVisibility, so the attribute's values must equal
                // View.VISIBLE (0), INVISIBLE (4) or GONE (8).
                iv_left.setVisibility(typedArray.getInt(index, View.VISIBLE));
            } else if (index == R.styleable.TitleBarView_rightImageVisibility) {
                iv_right.setVisibility(typedArray.getInt(index, View.GONE));
            } else if (index == R.styleable.TitleBarView_toolbarColor) {
                toolbar.setBackgroundColor(typedArray.getColor(index, Color.WHITE));
            }
        }

        // Must come after the last read; a recycled TypedArray cannot be used again.
        typedArray.recycle();
        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or replaced after
                // construction, and taps before then do nothing.
                if (titleBarClickListener != null) {
                    titleBarClickListener.leftClick();
                }
            }
        });
        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.rightClick();
                }
            }
        });

    }

    private void initView() {

        // The casts fail if the layout's ids point at views of other types.
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        layout_left = (RelativeLayout) findViewById(R.id.layout_left);
        layout_right = (RelativeLayout) findViewById(R.id.layout_right);
        toolbar = findViewById(R.id.toolbar);
        // Keeps the left text shown whatever the layout says.
        tv_left.setVisibility(View.VISIBLE);
    }

    public TextView getTitle() {
        return tv_title;
    }

    public void hitIvLeft() {
        if (null != iv_left) {
            iv_left.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the image; visibility stays as it was.
     */
    public void setLeftDrawable(int resId) {
        if (null != iv_left) {
            iv_left.setImageResource(resId);
        }
    }

    public void setLeftText(String text) {
        // A null or empty string is ignored, leaving the old text; otherwise the text is also made
        // visible.
        if (!TextUtils.isEmpty(text)) {
            tv_left.setText(text);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftTextSize(int text) {
        if (null != tv_left) {
            // The size is taken in sp, so it follows the user's font scale.
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, text);
        }
    }

    public void setRightDrawable(int resId) {
        if (null != iv_right) {
            // Setting an image also shows the view, which may otherwise be hidden by the
            // rightImageVisibility attribute.
            iv_right.setImageResource(resId);
            iv_right.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_right.setText(text);
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextColor(int color) {
        if (null != tv_right) {
            tv_right.setTextColor(color);
        }
    }

    public void setRightTextSize(int sp) {
        if (null != tv_right) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so this cannot clear the title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    public void setTitleSize(int size) {
        if (null != tv_title) {
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * May be null; both click handlers check it before calling.
     */
    private TitleBarClickListener titleBarClickListener;

    public void setTitleBarClickListener(TitleBarClickListener titleBarClickListener) {
        this.titleBarClickListener = titleBarClickListener;
    }

    //点击事件
    public interface TitleBarClickListener {
        /**
         * Called when the left area is tapped.
         */
        void leftClick();

        /**
         * Called when the right area is tapped.
         */
        void rightClick();
    }

}
