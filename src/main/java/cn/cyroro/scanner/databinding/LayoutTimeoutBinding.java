/*
 * Wraps one inflated layout with a LinearLayout root and a single required ErrorCustomView child.
 * The inflate overloads route through bind, which fails with a NullPointerException naming the id
 * if that child is absent and otherwise builds the instance through the private constructor.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.ErrorCustomView;

public final class LayoutTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorCustomView mErrorView;

  private LayoutTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorCustomView mErrorView) {
    this.rootView = rootView;
    this.mErrorView = mErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.mErrorView;
      ErrorCustomView mErrorView = rootView.findViewById(id);
      if (mErrorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new LayoutTimeoutBinding((LinearLayout) rootView, mErrorView);
    }
    // id is still the one lookup tried, so the message always names mErrorView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
