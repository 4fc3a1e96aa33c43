/*
 * Binds the page size option item in the PDF preview: a CheckBox with two text views for the
 * size's name and dimensions, under a RelativeLayout root. inflate produces the tree, adds it to a
 * parent only when requested, and calls bind. bind resolves the three children in order and
 * constructs the holder only when all are present. Otherwise it throws with the first missing id.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemPdfPreviewPageSizeBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbView;

  /**
   * The two text fields are both TextView, so a layout that swaps their ids would still bind
   * without error and only show the wrong text in each.
   */
  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvPdfSize;

  private ItemPdfPreviewPageSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbView, @NonNull TextView tvPdfName, @NonNull TextView tvPdfSize) {
    this.rootView = rootView;
    this.cbView = cbView;
    this.tvPdfName = tvPdfName;
    this.tvPdfSize = tvPdfSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPreviewPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPreviewPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand below, so the inflater returns this item's root. That
    // root is what bind receives. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_preview_page_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPreviewPageSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order is checkbox, name, size. A layout lacking both the name and the size would
      // report only R.id.tv_pdf_name, since the chain stops at the first null.
      id = R.id.cb_view;
      CheckBox cbView = rootView.findViewById(id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tv_pdf_size;
      TextView tvPdfSize = rootView.findViewById(id);
      if (tvPdfSize == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found.
      return new ItemPdfPreviewPageSizeBinding((RelativeLayout) rootView, cbView, tvPdfName,
          tvPdfSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of whichever id failed last, for example that of
    // R.id.tv_pdf_size if only the size label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
