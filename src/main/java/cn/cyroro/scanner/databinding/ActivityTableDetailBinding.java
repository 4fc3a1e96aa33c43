/*
 * Holds the six views of the activity_table_detail layout below its RelativeLayout root: a Button,
 * a LinearLayout, a FrameLayout, a nested RelativeLayout, a TitleBarView and a TextView. inflate
 * loads the layout and hands it to bind. bind checks each ID in turn and throws naming the first
 * missing one rather than returning a partly filled holder.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityTableDetailBinding implements ViewBinding {
    /**
     * Typed RelativeLayout because bind casts the supplied root to that type; rlXlsRoot is a
     * separate RelativeLayout found by ID inside it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnComfirm;

    @NonNull
    public final LinearLayout llXlsRoot;

    @NonNull
    public final FrameLayout mFragmentAd;

    @NonNull
    public final RelativeLayout rlXlsRoot;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvTips;

    private ActivityTableDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnComfirm,
                                       @NonNull LinearLayout llXlsRoot, @NonNull FrameLayout mFragmentAd,
                                       @NonNull RelativeLayout rlXlsRoot, @NonNull TitleBarView titleBar,
                                       @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnComfirm = btnComfirm;
        this.llXlsRoot = llXlsRoot;
        this.mFragmentAd = mFragmentAd;
        this.rlXlsRoot = rlXlsRoot;
        this.titleBar = titleBar;
        this.tvTips = tvTips;
    }

    /**
     * Returns the root as RelativeLayout, not View, matching the cast in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent; nothing is attached.
     */
    @NonNull
    public static ActivityTableDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTableDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. inflate is told not to attach so it returns
        // the layout root that bind needs, and attaching happens afterwards when requested.
        View root = inflater.inflate(R.layout.activity_table_detail, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTableDetailBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the failure path can report it.
        int id;
        missingId: {
            // The first lookup to return null ends the block; later IDs are not checked.
            id = R.id.btn_comfirm;
            Button btnComfirm = rootView.findViewById(id);
            if (btnComfirm == null) {
                break missingId;
            }

            id = R.id.ll_xls_root;
            LinearLayout llXlsRoot = rootView.findViewById(id);
            if (llXlsRoot == null) {
                break missingId;
            }

            id = R.id.mFragment_ad;
            FrameLayout mFragmentAd = rootView.findViewById(id);
            if (mFragmentAd == null) {
                break missingId;
            }

            id = R.id.rl_xls_root;
            RelativeLayout rlXlsRoot = rootView.findViewById(id);
            if (rlXlsRoot == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout fails here with ClassCastException,
            // even when all six views were found.
            return new ActivityTableDetailBinding((RelativeLayout) rootView, btnComfirm, llXlsRoot,
                    mFragmentAd, rlXlsRoot, titleBar, tvTips);
        }
        // getResourceName gives the package:type/entry name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
