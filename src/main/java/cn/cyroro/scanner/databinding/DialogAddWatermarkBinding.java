/*
 * Inflates dialog_add_watermark and binds its five views, among them an EditText and a
 * ColorHorizontalScrollView, to public final fields. inflate hands the unattached tree to bind.
 * bind checks cancel, confirm, edt_content, mScrollView and tv_title in that order and throws on
 * the first missing one, naming it by resource name. The root is cast to RelativeLayout when the
 * instance is built, and getRoot returns it with that type.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.ColorHorizontalScrollView;

public final class DialogAddWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Only the reference to the view is fixed; the text inside the EditText stays editable and is
   * read from the view itself, not kept in this binding.
   */
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ColorHorizontalScrollView mScrollView;

  @NonNull
  public final TextView tvTitle;

  private DialogAddWatermarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText edtContent,
      @NonNull ColorHorizontalScrollView mScrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtContent = edtContent;
    this.mScrollView = mScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it holds all five ids with matching view
   * classes. The cast fails for any view under mScrollView that is not a ColorHorizontalScrollView
   * or a subclass of it.
   */
  @NonNull
  public static DialogAddWatermarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = (EditText) rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ColorHorizontalScrollView mScrollView = (ColorHorizontalScrollView) rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddWatermarkBinding((RelativeLayout) rootView, cancel, confirm, edtContent,
          mScrollView, tvTitle);
    }
    // getResourceName is called only on the failure path, so a successful bind does no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
