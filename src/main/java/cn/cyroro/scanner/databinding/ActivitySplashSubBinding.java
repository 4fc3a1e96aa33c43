/*
 * Collects typed references to the twelve views of the activity_splash_sub layout and its
 * LinearLayout root. Both inflate overloads end in bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each required ID in a fixed order. It either builds the holder
 * or throws naming the first ID it could not find, so a returned instance never carries a null
 * view.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

/**
 * Instances come only from bind, since the constructor is private; all fields are final, so the
 * references never change after construction.
 */
public final class ActivitySplashSubBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, only narrowed to LinearLayout by the cast there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final CheckBox cbPayView;

    @NonNull
    public final ImageView ivSplashTitle;

    @NonNull
    public final LinearLayout llPayRoot;

    @NonNull
    public final LinearLayout llSubIntro;

    @NonNull
    public final LinearLayout llSubLayout;

    @NonNull
    public final RecyclerView mPayWayList;

    @NonNull
    public final RecyclerView mVipStoreList;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvPayView;

    @NonNull
    public final TextView tvSubTip;

    private ActivitySplashSubBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatImageView btnClose, @NonNull CheckBox cbPayView,
                                     @NonNull ImageView ivSplashTitle, @NonNull LinearLayout llPayRoot,
                                     @NonNull LinearLayout llSubIntro, @NonNull LinearLayout llSubLayout,
                                     @NonNull RecyclerView mPayWayList, @NonNull RecyclerView mVipStoreList,
                                     @NonNull TextView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvPayView,
                                     @NonNull TextView tvSubTip) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cbPayView = cbPayView;
        this.ivSplashTitle = ivSplashTitle;
        this.llPayRoot = llPayRoot;
        this.llSubIntro = llSubIntro;
        this.llSubLayout = llSubLayout;
        this.mPayWayList = mPayWayList;
        this.mVipStoreList = mVipStoreList;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
        this.tvPayView = tvPayView;
        this.tvSubTip = tvSubTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container LayoutParams and stays detached until
     * the caller adds it, for example through setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivitySplashSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashSubBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build LayoutParams for the root. attachToRoot
        // stays false because inflate would otherwise return the parent, and bind must receive the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_splash_sub, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashSubBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it still holds the ID that was not found.
        int id;
        missingId: {
            // Lookups stop at the first miss: if btn_close and tv_sub_tip were both absent, only
            // btn_close would be named. findViewById checks rootView itself and its descendants.
            id = R.id.btn_close;
            AppCompatImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cb_pay_view;
            CheckBox cbPayView = rootView.findViewById(id);
            if (cbPayView == null) {
                break missingId;
            }

            id = R.id.iv_splash_title;
            ImageView ivSplashTitle = rootView.findViewById(id);
            if (ivSplashTitle == null) {
                break missingId;
            }

            id = R.id.ll_pay_root;
            LinearLayout llPayRoot = rootView.findViewById(id);
            if (llPayRoot == null) {
                break missingId;
            }

            id = R.id.ll_sub_intro;
            LinearLayout llSubIntro = rootView.findViewById(id);
            if (llSubIntro == null) {
                break missingId;
            }

            id = R.id.ll_sub_layout;
            LinearLayout llSubLayout = rootView.findViewById(id);
            if (llSubLayout == null) {
                break missingId;
            }

            id = R.id.mPayWayList;
            RecyclerView mPayWayList = rootView.findViewById(id);
            if (mPayWayList == null) {
                break missingId;
            }

            id = R.id.mVipStoreList;
            RecyclerView mVipStoreList = rootView.findViewById(id);
            if (mVipStoreList == null) {
                break missingId;
            }

            id = R.id.tv_cancle;
            TextView tvCancle = rootView.findViewById(id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_pay_view;
            TextView tvPayView = rootView.findViewById(id);
            if (tvPayView == null) {
                break missingId;
            }

            id = R.id.tv_sub_tip;
            TextView tvSubTip = rootView.findViewById(id);
            if (tvSubTip == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type fails
            // here with ClassCastException even when all twelve views were found.
            return new ActivitySplashSubBinding((LinearLayout) rootView, btnClose, cbPayView,
                    ivSplashTitle, llPayRoot, llSubIntro, llSubLayout, mPayWayList, mVipStoreList,
                    tvCancle, tvConfirm, tvPayView, tvSubTip);
        }
        // Reached only through a break; getResourceName yields the package:type/entry form, so the
        // message names the layout ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
