/*
 * Wraps the item_puzzle_viewpage layout, keeping its root RelativeLayout and one required
 * RecyclerView. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * rv_list under that root and builds the instance, or throws with the ID's resource name if the
 * view is absent.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

/**
 * A view binding class for the view `R.layout.item_puzzle_viewpage`.
 */
public final class ItemPuzzleViewpageBinding implements ViewBinding {
    /**
     * Set only through bind, which casts the passed view to RelativeLayout; any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    private ItemPuzzleViewpageBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPuzzleViewpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPuzzleViewpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach false lets it shape the root's layout params while the
        // layout root itself is returned.
        View root = inflater.inflate(R.layout.item_puzzle_viewpage, parent, false);
        // A null parent with this flag set makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPuzzleViewpageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Only one lookup happens here, so an early break always leaves id at R.id.rv_list.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            return new ItemPuzzleViewpageBinding((RelativeLayout) rootView, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
