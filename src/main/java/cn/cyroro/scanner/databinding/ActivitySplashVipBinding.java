/*
 * Binds the seven views of the activity_splash_vip layout, with its LinearLayout root, into one
 * holder. inflate loads the layout and defers to bind, which finds each ID in order and constructs
 * the holder only when none is missing; otherwise it throws with the name of the first absent ID.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ActivitySplashVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPayView;

    @NonNull
    public final LinearLayout llPayRoot;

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

    /**
     * Only stores views that bind has already found and checked; it performs no lookups.
     */
    private ActivitySplashVipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPayView,
                                     @NonNull LinearLayout llPayRoot, @NonNull RecyclerView mPayWayList,
                                     @NonNull RecyclerView mVipStoreList, @NonNull TextView tvCancle,
                                     @NonNull TextView tvConfirm, @NonNull TextView tvPayView) {
        this.rootView = rootView;
        this.cbPayView = cbPayView;
        this.llPayRoot = llPayRoot;
        this.mPayWayList = mPayWayList;
        this.mVipStoreList = mVipStoreList;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
        this.tvPayView = tvPayView;
    }

    /**
     * Narrows the return type from View to LinearLayout so callers can use it as a layout without
     * a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is neither given LayoutParams from a
     * parent nor attached.
     */
    @NonNull
    public static ActivitySplashVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashVipBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent, so inflate returns the layout root, not the
        // parent. The optional attach happens afterwards, and a true flag with a null parent fails
        // in addView.
        View root = inflater.inflate(R.layout.activity_splash_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashVipBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; since the label is left only by break, the value at the
        // throw is the ID whose lookup returned null.
        int id;
        missingId: {
            // Order matters only for reporting: with both cb_pay_view and tv_pay_view absent, the
            // message names cb_pay_view.
            id = R.id.cb_pay_view;
            CheckBox cbPayView = rootView.findViewById(id);
            if (cbPayView == null) {
                break missingId;
            }

            id = R.id.ll_pay_root;
            LinearLayout llPayRoot = rootView.findViewById(id);
            if (llPayRoot == null) {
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

            // Throws ClassCastException if the supplied root is not a LinearLayout, independently
            // of the ID checks above.
            return new ActivitySplashVipBinding((LinearLayout) rootView, cbPayView, llPayRoot,
                    mPayWayList, mVipStoreList, tvCancle, tvConfirm, tvPayView);
        }
        // Turns the integer ID into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
