/*
 * Binds the dialog_popup_pdf_preview_orientation layout, a LinearLayout with a Button and a
 * RecyclerView, to typed fields. inflate builds the tree and hands its root to bind. bind requires
 * both views and otherwise throws a NullPointerException naming the first missing id. Instances
 * come only from bind through the private constructor.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPopupPdfPreviewOrientationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final RecyclerView rlvList;

  private DialogPopupPdfPreviewOrientationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComfirm, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupPdfPreviewOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupPdfPreviewOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind gets the layout root itself. When attachToParent is true,
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_popup_pdf_preview_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupPdfPreviewOrientationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The id is spelled btn_comfirm, matching the field name btnComfirm. The layout must use
      // this exact spelling or binding stops here with btn_comfirm named in the message.
      id = R.id.btn_comfirm;
      Button btnComfirm = (Button) rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = (RecyclerView) rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must still be a LinearLayout or the
      // cast throws ClassCastException.
      return new DialogPopupPdfPreviewOrientationBinding((LinearLayout) rootView, btnComfirm,
          rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
