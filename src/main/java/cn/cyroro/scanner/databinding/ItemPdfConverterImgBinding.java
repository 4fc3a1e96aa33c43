/*
 * Wraps the PDF converter image item layout, exposing its one ImageView and its LinearLayout root.
 * Both inflate overloads produce the root and delegate to bind. bind locates the photo view by id
 * and either constructs the holder or throws when the photo view is missing.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemPdfConverterImgBinding implements ViewBinding {
  /**
   * The root view of the item, returned by getRoot.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  private ItemPdfConverterImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfConverterImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfConverterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the item root, not the parent. A later
    // addView attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_converter_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfConverterImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The photo is the sole required child, so one null check covers every way bind can fail to
      // find a view.
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. A different root type fails here before any binding
      // is made.
      return new ItemPdfConverterImgBinding((LinearLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id becomes its resource name so the error identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
