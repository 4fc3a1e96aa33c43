/*
 * Holds typed references for the item_banner_crop_image layout: a RelativeLayout root with delete,
 * preview and scan-line image views. Both inflate overloads end in bind, which resolves the three
 * children in that order before the private constructor runs, so all fields are non-null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemBannerCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivScanLine;

  /**
   * All three views share the ImageView type, so the argument order must match the call in bind
   * exactly; a swap would compile and silently bind the wrong views.
   */
  private ItemBannerCropImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPreview, @NonNull ImageView ivScanLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.ivScanLine = ivScanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, reaches bind. Attaching
    // happens only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCropImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }
      ImageView ivPreview = rootView.findViewById(R.id.iv_preview);
      if (ivPreview == null) {
        id = R.id.iv_preview;
        break missingId;
      }
      ImageView ivScanLine = rootView.findViewById(R.id.iv_scan_line);
      if (ivScanLine == null) {
        id = R.id.iv_scan_line;
        break missingId;
      }
      // Reached once all three lookups succeeded; the cast fails with ClassCastException unless
      // rootView is a RelativeLayout.
      return new ItemBannerCropImageBinding((RelativeLayout) rootView, ivDelete, ivPreview,
          ivScanLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
