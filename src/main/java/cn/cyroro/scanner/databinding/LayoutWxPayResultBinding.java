/*
 * Wraps one inflated layout with a LinearLayout root and two required TextViews. Both inflate
 * overloads hand the new root to bind, which checks both children in order and builds the instance
 * through the private constructor, otherwise throwing a NullPointerException that names the first
 * missing id.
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

public final class LayoutWxPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayFinish;

  @NonNull
  public final TextView tvPayResult;

  private LayoutWxPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPayFinish, @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.tvPayFinish = tvPayFinish;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind receives the layout root rather than the parent; the
    // parent, when given, only supplies LayoutParams until the addView below. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wx_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxPayResultBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_pay_finish;
      TextView tvPayFinish = rootView.findViewById(id);
      if (tvPayFinish == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = rootView.findViewById(id);
      if (tvPayResult == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LayoutWxPayResultBinding((LinearLayout) rootView, tvPayFinish, tvPayResult);
    }
    // id is whichever lookup returned null, for example tv_pay_result when tv_pay_finish was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
