/*
 * Binds CameraResetActivity's views in the ButterKnife style. The constructor looks up each
 * required view by id under a root view and assigns it to the activity's field. Clicks on the
 * close, take, album and photo-preview views are routed to target.onViewClicked. unbind reverses
 * this once: it nulls the activity's fields and detaches the four click listeners.
 */
package cn.cyroro.scanner.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.otaliastudios.cameraview.CameraView;

public class CameraResetActivity_ViewBinding implements Unbinder {
    private CameraResetActivity target;

    /**
     * These four views are kept only so unbind can remove the listeners set on them.
     */
    private View closeView;
    private View takeView;
    private View albumView;
    private View photoPreviewRootView;

    /**
     * Uses the activity window's decor view as the root for the lookups.
     */
    @UiThread
    public CameraResetActivity_ViewBinding(CameraResetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraResetActivity_ViewBinding(final CameraResetActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing under source or the view has the
        // wrong type, so the layout must contain every bound id.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        ;
        view = Utils.findRequiredView(source, R.id.iv_take, "field 'mIvTake' and method 'onViewClicked'");
        target.mIvTake = Utils.castView(view, R.id.iv_take, "field 'mIvTake'", ImageView.class);
        takeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        ;
        view = Utils.findRequiredView(source, R.id.iv_album, "field 'mIvAlbum' and method 'onViewClicked'");
        target.mIvAlbum = Utils.castView(view, R.id.iv_album, "field 'mIvAlbum'", ImageView.class);
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        ;
        target.mIvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.iv_photo_preview, "field 'mIvPhotoPreview'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_photo_preview_root, "field 'mRlPhotoPreviewRoot' and method 'onViewClicked'");
        target.mRlPhotoPreviewRoot = Utils.castView(view, R.id.rl_photo_preview_root, "field 'mRlPhotoPreviewRoot'", RelativeLayout.class);
        photoPreviewRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        ;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException.
        CameraResetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mCameraView = null;
        target.mIvClose = null;
        target.mIvTake = null;
        target.mIvAlbum = null;
        target.mIvPhotoPreview = null;
        target.mTvCount = null;
        target.mRlPhotoPreviewRoot = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // capture as target.
        closeView.setOnClickListener(null);
        closeView = null;
        takeView.setOnClickListener(null);
        takeView = null;
        albumView.setOnClickListener(null);
        albumView = null;
        photoPreviewRootView.setOnClickListener(null);
        photoPreviewRootView = null;
    }
}
