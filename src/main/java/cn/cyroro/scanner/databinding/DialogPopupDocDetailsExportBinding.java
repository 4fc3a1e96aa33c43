/*
 * Binds the dialog_popup_doc_details_export layout, a LinearLayout holding a cancel Button and a
 * RecyclerView, to typed fields. inflate builds the view tree and passes its root to bind. bind
 * checks both ids and constructs the binding only when both views exist. Otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class DialogPopupDocDetailsExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rlvList;

  private DialogPopupDocDetailsExportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupDocDetailsExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupDocDetailsExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment happens on the following
    // lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_doc_details_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupDocDetailsExportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // btn_cancel is checked first, so when both views are missing the message names btn_cancel
      // rather than rlv_list.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = (RecyclerView) rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must also be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogPopupDocDetailsExportBinding((LinearLayout) rootView, btnCancel, rlvList);
    }
    // The int id still set at the break is turned into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
