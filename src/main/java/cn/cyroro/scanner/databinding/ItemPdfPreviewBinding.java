/*
 * Binds the PDF preview item layout: a photo ImageView plus rlRoot, which is the RelativeLayout
 * root itself rather than a separate child. inflate builds and optionally attaches the tree, then
 * calls bind. bind looks up only the photo by id and reuses the root for rlRoot. That leaves the
 * photo as the only view whose absence can make bind throw.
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

/**
 * PDF预览
 *
 */
public final class ItemPdfPreviewBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Refers to the same object as rootView, so changes made through rlRoot affect the view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ItemPdfPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout params. Attaching separately means the item
    // root is returned in both cases, and parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // No lookup is made for this field. The root is cast directly, so rlRoot can never be null
      // once the cast succeeds, but a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The same root object is passed twice: once as the private root and once as the public
      // rlRoot.
      return new ItemPdfPreviewBinding((RelativeLayout) rootView, ivPhoto, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the photo lookup can lead here, so the name reported is always that of R.id.iv_photo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
