/*
 * Wraps the item_single_text layout, holding its root RelativeLayout and one required TextView.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves tv_content and
 * builds the instance, or throws naming that ID when the view is missing.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

/**
 * A view binding class for the view `R.layout.item_single_text`.
 */
public final class ItemSingleTextBinding implements ViewBinding {
    /**
     * Set only through bind, which casts the given view to RelativeLayout; another root type
     * throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemSingleTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root; the parent only shapes its
        // layout params.
        View root = inflater.inflate(R.layout.item_single_text, parent, false);
        // With this flag true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleTextBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // With a single lookup, an early break always leaves id at R.id.tv_content.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemSingleTextBinding((RelativeLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
