/*
 * Binds the page orientation option item in the PDF preview: a CheckBox and a name TextView under
 * a RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind requires
 * the checkbox and then the name label, and it stops at the first one that is missing. The holder
 * lets callers read or toggle the checkbox and set the label.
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

public final class ItemPdfPreviewOrientationBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * The CheckBox id is shared with the page size item layout. Each binding resolves it only within
   * its own root, because findViewById searches that root's subtree.
   */
  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final TextView tvName;

  private ItemPdfPreviewOrientationBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbView = cbView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPreviewOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPreviewOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while the view stays detached. Attachment is a separate
    // step so the item root is what gets bound.
    View root = inflater.inflate(R.layout.item_pdf_preview_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPreviewOrientationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checkbox is checked before the name. If both are missing, the error reports only
      // R.id.cb_view.
      id = R.id.cb_view;
      CheckBox cbView = rootView.findViewById(id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The cast requires a RelativeLayout root.
      return new ItemPdfPreviewOrientationBinding((RelativeLayout) rootView, cbView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the failing id to its resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
