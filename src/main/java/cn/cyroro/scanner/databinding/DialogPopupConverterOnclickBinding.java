/*
 * Wraps the dialog_popup_converter_onclick layout, a LinearLayout root holding three TextViews, in
 * a typed binding. The inflate overloads create the tree and delegate to bind. bind finds tv_open,
 * tv_share and tv_title in that order before it constructs the object. If any is missing, bind
 * throws a NullPointerException naming the first absent id, so every field of a built instance
 * refers to a real view.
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

public final class DialogPopupConverterOnclickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private DialogPopupConverterOnclickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpen, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOpen = tvOpen;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupConverterOnclickBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the result still needs to be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupConverterOnclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root itself, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.dialog_popup_converter_onclick, parent, false);
    // Attaching with a null parent would fail on addView, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupConverterOnclickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order. If tv_open exists but tv_share does not, id holds
      // R.id.tv_share at the break.
      id = R.id.tv_open;
      TextView tvOpen = (TextView) rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // three views were found.
      return new DialogPopupConverterOnclickBinding((LinearLayout) rootView, tvOpen, tvShare,
          tvTitle);
    }
    // Converts the numeric id into its "package:id/name" resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
