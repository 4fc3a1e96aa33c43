/*
 * Wraps the item_splash_vip_type layout, holding its root RelativeLayout, one LinearLayout and
 * five TextViews. Both inflate overloads pass the inflated root to bind. bind looks up iv_type,
 * layout_item, tv_original_price, tv_price, tv_sale and tv_title in order, and constructs the
 * instance only if every view exists; otherwise it throws, naming the first missing ID.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

/**
 * A view binding class for the view `R.layout.item_splash_vip_type`.
 */
public final class ItemSplashVipTypeBinding implements ViewBinding {
    /**
     * bind casts the passed view to RelativeLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a TextView. bind assigns the iv_type lookup here, so a view of an unrelated class
     * under that ID fails with ClassCastException.
     */
    @NonNull
    public final TextView ivType;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSale;

    @NonNull
    public final TextView tvTitle;

    private ItemSplashVipTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivType,
            @NonNull LinearLayout layoutItem, @NonNull TextView tvOriginalPrice,
            @NonNull TextView tvPrice, @NonNull TextView tvSale, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivType = ivType;
        this.layoutItem = layoutItem;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvSale = tvSale;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplashVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSplashVipTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root; the parent, when
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.item_splash_vip_type, parent, false);
        // Needs a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplashVipTypeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // On a break, id keeps the last ID tried. For example, if only tv_sale is missing, id is
        // R.id.tv_sale and tv_title is never searched.
        missingId: {
            id = R.id.iv_type;
            TextView ivType = rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.layout_item;
            LinearLayout layoutItem = rootView.findViewById(id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_sale;
            TextView tvSale = rootView.findViewById(id);
            if (tvSale == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSplashVipTypeBinding((RelativeLayout) rootView, ivType, layoutItem,
                    tvOriginalPrice, tvPrice, tvSale, tvTitle);
        }
        // getResourceName yields the full package:type/entry name, so the exception message points
        // at the exact absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
