/*
 * Binds the activity_table_preview layout, a RelativeLayout root with a Button, an ImageView and a
 * TitleBarView. inflate loads the layout and calls bind. bind returns a holder only when all three
 * IDs are found and otherwise throws naming the first one missing.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityTablePreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnComfirm;

    @NonNull
    public final ImageView ivTablePreview;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Stores views that bind has already found.
     */
    private ActivityTablePreviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnComfirm,
                                        @NonNull ImageView ivTablePreview, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.btnComfirm = btnComfirm;
        this.ivTablePreview = ivTablePreview;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching the result.
     */
    @NonNull
    public static ActivityTablePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTablePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the layout root; parent, if given, only
        // shapes its LayoutParams until the optional addView below.
        View root = inflater.inflate(R.layout.activity_table_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTablePreviewBinding bind(@NonNull View rootView) {
        // Holds the ID in progress so a miss can be reported by name.
        int id;
        missingId: {
            // btn_comfirm is tried first, so it is the one reported if several views are missing.
            id = R.id.btn_comfirm;
            Button btnComfirm = rootView.findViewById(id);
            if (btnComfirm == null) {
                break missingId;
            }

            id = R.id.iv_table_preview;
            ImageView ivTablePreview = rootView.findViewById(id);
            if (ivTablePreview == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Requires the supplied root to be a RelativeLayout.
            return new ActivityTablePreviewBinding((RelativeLayout) rootView, btnComfirm,
                    ivTablePreview, titleBar);
        }
        // Reached only by break, with id still set to the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
