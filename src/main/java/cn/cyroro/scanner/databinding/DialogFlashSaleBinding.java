/*
 * Binds the dialog_flash_sale layout to a holder with a Button, a close ImageView, a RecyclerView
 * and four TextViews under a RelativeLayout root. inflate produces the view tree and passes it to
 * bind. bind resolves the seven IDs in a fixed order and either returns the holder or throws,
 * naming the first one that failed. Callers fill the list and texts through the public fields, and
 * show the result of getRoot.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogFlashSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private DialogFlashSaleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull RecyclerView rlList, @NonNull TextView tvCountDown,
      @NonNull TextView tvDescription, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rlList = rlList;
    this.tvCountDown = tvCountDown;
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's own layout_ attributes go unused until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from it without adding the view. The manual
    // addView below runs only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow this order: btn_confirm, iv_close, rl_list, tv_count_down, tv_description,
    // tv_number, tv_title. A null result exits at once, so later views are not looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_list;
      // The found view is cast to RecyclerView on assignment, and a view of another class with
      // this ID throws ClassCastException.
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A holder is built only after all seven lookups succeed. The root must be a RelativeLayout,
      // or the cast throws.
      return new DialogFlashSaleBinding((RelativeLayout) rootView, btnConfirm, ivClose, rlList,
          tvCountDown, tvDescription, tvNumber, tvTitle);
    }
    // For example, if tv_count_down is absent, id holds R.id.tv_count_down, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
