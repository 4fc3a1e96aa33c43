/*
 * Wraps the activity_switch_setting layout: a LinearLayout root holding a SwitchButton, a
 * TitleBarView and two TextViews. Callers obtain an instance from inflate or bind. bind requires
 * all four IDs under the given root and throws naming the first one it cannot find.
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

public final class ActivitySwitchSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton switchView;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    /**
     * Receives views already resolved by bind; nothing here is checked again.
     */
    private ActivitySwitchSettingBinding(@NonNull LinearLayout rootView,
                                         @NonNull SwitchButton switchView, @NonNull TitleBarView titleBar,
                                         @NonNull TextView tvDescription, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.titleBar = titleBar;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is involved, so the caller decides where the returned root is placed.
     */
    @NonNull
    public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view the layout root,
        // which bind needs, while still letting the parent's LayoutParams be applied.
        View root = inflater.inflate(R.layout.activity_switch_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchSettingBinding bind(@NonNull View rootView) {
        // Holds the ID currently sought so the failure path can report it.
        int id;
        missingId: {
            // Checked in this order; the first null result breaks out and skips the remaining
            // lookups.
            id = R.id.switch_view;
            SwitchButton switchView = rootView.findViewById(id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout raises ClassCastException here.
            return new ActivitySwitchSettingBinding((LinearLayout) rootView, switchView, titleBar,
                    tvDescription, tvName);
        }
        // Only reached after a break, with id still set to the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
