/*
 * Binds the crop result layout, exposing its image view, title bar and two text views under a
 * LinearLayout root. inflate inflates the layout and delegates to bind. bind resolves the four
 * child views by ID in order, failing with a NullPointerException that names the first absent ID.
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
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityCropPageResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSavePhotoAlbum;

  private ActivityCropPageResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageView, @NonNull TitleBarView titleBar, @NonNull TextView tvExport,
      @NonNull TextView tvSavePhotoAlbum) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.titleBar = titleBar;
    this.tvExport = tvExport;
    this.tvSavePhotoAlbum = tvSavePhotoAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that bind received as its argument.
    return rootView;
  }

  @NonNull
  public static ActivityCropPageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag lets it supply layout params without adding the
    // view; addView below does the attaching when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_page_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPageResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mImageView, title_bar, tv_export, tv_save_photo_album, so only the
    // first missing one is ever reported.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_save_photo_album;
      TextView tvSavePhotoAlbum = rootView.findViewById(id);
      if (tvSavePhotoAlbum == null) {
        break missingId;
      }

      return new ActivityCropPageResultBinding((LinearLayout) rootView, mImageView, titleBar,
          tvExport, tvSavePhotoAlbum);
    }
    // getResourceName turns the failing integer ID back into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
