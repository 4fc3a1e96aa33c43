/*
 * Binds the activity_unbind_mobile layout to an EditText, a TitleBarView and two TextViews under a
 * LinearLayout root. bind searches the four IDs in order, and the constructor runs only once all
 * are found, so callers can use every field without null checks.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityUnbindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvConfirm;

  private ActivityUnbindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNewPhone, @NonNull TitleBarView titleBar, @NonNull TextView tvBindPhone,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etNewPhone = etNewPhone;
    this.titleBar = titleBar;
    this.tvBindPhone = tvBindPhone;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout parameters, while the false flag
    // keeps the root detached. The addView below is the only attach step.
    View root = inflater.inflate(R.layout.activity_unbind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because et_new_phone is searched first, a tree lacking it reports that ID even if the
      // later views are also missing. Those later omissions surface only once earlier ones are
      // fixed.
      id = R.id.et_new_phone;
      EditText etNewPhone = rootView.findViewById(id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast is unchecked until here. If the layout's top element were not a
      // LinearLayout, every lookup would succeed and this line would then throw
      // ClassCastException.
      return new ActivityUnbindMobileBinding((LinearLayout) rootView, etNewPhone, titleBar,
          tvBindPhone, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
