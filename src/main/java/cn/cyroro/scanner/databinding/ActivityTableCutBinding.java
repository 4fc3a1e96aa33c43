/*
 * Groups the views of the activity_table_cut layout under a LinearLayout root: a
 * BottomListBarView, a Button, a CropImageView, a TitleBarView and a TextView. Both inflate
 * overloads load the layout and pass its root to bind. bind resolves the five IDs in order and
 * throws naming the first one absent, so every field of a returned holder is set.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

public final class ActivityTableCutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomListBarView bottomView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final CropImageView mCropImageView;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvTableCount;

    /**
     * Takes views that bind has already looked up and checked.
     */
    private ActivityTableCutBinding(@NonNull LinearLayout rootView,
                                    @NonNull BottomListBarView bottomView, @NonNull Button btnNext,
                                    @NonNull CropImageView mCropImageView, @NonNull TitleBarView titleBar,
                                    @NonNull TextView tvTableCount) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.btnNext = btnNext;
        this.mCropImageView = mCropImageView;
        this.titleBar = titleBar;
        this.tvTableCount = tvTableCount;
    }

    /**
     * Narrowed from View to LinearLayout for callers needing layout access.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root stays detached and gets no parent-derived LayoutParams.
     */
    @NonNull
    public static ActivityTableCutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTableCutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than the parent. Attaching,
        // if requested, follows and needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_table_cut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTableCutBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw below can name the missing view.
        int id;
        missingId: {
            // Lookups stop at the first null: a missing bottom_view is reported even if
            // tv_table_count is also missing.
            id = R.id.bottom_view;
            BottomListBarView bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.mCropImageView;
            CropImageView mCropImageView = rootView.findViewById(id);
            if (mCropImageView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_table_count;
            TextView tvTableCount = rootView.findViewById(id);
            if (tvTableCount == null) {
                break missingId;
            }

            // Fails with ClassCastException when the supplied root is not a LinearLayout.
            return new ActivityTableCutBinding((LinearLayout) rootView, bottomView, btnNext,
                    mCropImageView, titleBar, tvTableCount);
        }
        // Reached only by break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
