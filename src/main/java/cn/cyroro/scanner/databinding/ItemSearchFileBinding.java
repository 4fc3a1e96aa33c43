/*
 * Wraps the item_search_file layout, holding its root LinearLayout plus one ImageView and two
 * TextViews. Both inflate overloads send the inflated root to bind. bind resolves iv_icon, tv_name
 * and tv_path in that order and builds the instance only if all exist; otherwise it throws with
 * the first missing resource name.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

/**
 * A view binding class for the view `R.layout.item_search_file`.
 */
public final class ItemSearchFileBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPath;

    private ItemSearchFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; the parent, if given,
        // only provides layout params.
        View root = inflater.inflate(R.layout.item_search_file, parent, false);
        // Needs a non-null parent when true, else addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchFileBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A break keeps id at the last ID tried. For example, if tv_name is missing, the message
        // names tv_name and tv_path is never searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = rootView.findViewById(id);
            if (tvPath == null) {
                break missingId;
            }

            return new ItemSearchFileBinding((LinearLayout) rootView, ivIcon, tvName, tvPath);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
