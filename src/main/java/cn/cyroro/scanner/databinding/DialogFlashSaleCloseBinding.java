/*
 * Wraps the inflated dialog_flash_sale_close layout, a LinearLayout root holding two TextViews
 * named tvCancle and tvConfirm, and hands them out as typed final fields. Callers get an instance
 * from either inflate overload, both of which end in bind, or call bind directly on a view tree
 * they already inflated; only bind reaches the private constructor.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogFlashSaleCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  private DialogFlashSaleCloseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSaleCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSaleCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so parent only supplies layout params;
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_flash_sale_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSaleCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogFlashSaleCloseBinding((LinearLayout) rootView, tvCancle, tvConfirm);
    }
    // id still holds the first ID whose lookup returned null, so getResourceName reports that
    // view, for example tv_confirm when only the cancel text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
