/*
 * Gives typed access to the activity_sync_setting layout: two SwitchButtons, a TitleBarView and
 * one TextView under a LinearLayout root. inflate loads the layout and calls bind. bind succeeds
 * only when all four IDs are present and otherwise throws with the first missing one.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.suke.widget.SwitchButton;

public final class ActivitySyncSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton swNetworkBtn;

    @NonNull
    public final SwitchButton swWifiBtn;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvUsedSpace;

    /**
     * Assigns views that bind has already confirmed are non-null.
     */
    private ActivitySyncSettingBinding(@NonNull LinearLayout rootView,
                                       @NonNull SwitchButton swNetworkBtn, @NonNull SwitchButton swWifiBtn,
                                       @NonNull TitleBarView titleBar, @NonNull TextView tvUsedSpace) {
        this.rootView = rootView;
        this.swNetworkBtn = swNetworkBtn;
        this.swWifiBtn = swWifiBtn;
        this.titleBar = titleBar;
        this.tvUsedSpace = tvUsedSpace;
    }

    /**
     * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyncSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the view is added to it only after
     * inflation so that bind sees the layout root.
     */
    @NonNull
    public static ActivitySyncSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sync_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyncSettingBinding bind(@NonNull View rootView) {
        // After a break this still names the lookup that returned null.
        int id;
        missingId: {
            // sw_network_btn is checked first, so if every view were missing the exception would
            // report sw_network_btn.
            id = R.id.sw_network_btn;
            SwitchButton swNetworkBtn = rootView.findViewById(id);
            if (swNetworkBtn == null) {
                break missingId;
            }

            id = R.id.sw_wifi_btn;
            SwitchButton swWifiBtn = rootView.findViewById(id);
            if (swWifiBtn == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_used_space;
            TextView tvUsedSpace = rootView.findViewById(id);
            if (tvUsedSpace == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivitySyncSettingBinding((LinearLayout) rootView, swNetworkBtn, swWifiBtn,
                    titleBar, tvUsedSpace);
        }
        // getResourceName gives the package:type/entry form, making the message point to the
        // layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
