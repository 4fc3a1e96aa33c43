/*
 * Inflates dialog_ad_confirm under a RelativeLayout root and binds six views: four TextViews, a
 * LinearLayout and a FrameLayout. Both inflate overloads end in bind, which searches ids in the
 * order cancel, confirm, describe, layout_content, mFrameLayout, tv_title. It stops at the first
 * one absent and throws with its resource name. The constructor is private, so every instance has
 * passed those checks and all six fields are non-null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogAdConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cancel, confirm and tv_title are also ids in DialogAddWatermarkBinding. findViewById searches
   * only within the given rootView, so the same id in another inflated tree never resolves here.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView describe;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogAdConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView describe, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout mFrameLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.describe = describe;
    this.layoutContent = layoutContent;
    this.mFrameLayout = mFrameLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root gets no
   * parent layout params.
   */
  @NonNull
  public static DialogAdConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // If describe is missing, id holds R.id.describe at the break, cancel and confirm are dropped,
    // and the message ends in that entry name.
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

      id = R.id.describe;
      TextView describe = (TextView) rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, with the root cast to RelativeLayout.
      return new DialogAdConfirmBinding((RelativeLayout) rootView, cancel, confirm, describe,
          layoutContent, mFrameLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
