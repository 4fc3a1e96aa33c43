/*
 * Binds the activity_login layout to typed fields: thirteen required views plus the LinearLayout
 * root. Control always funnels into bind. inflate(inflater) calls the three-argument inflate, that
 * overload inflates and optionally attaches the view, and then it calls bind. bind looks up each
 * id in declaration order, and the first missing view aborts the whole binding with a
 * NullPointerException that carries its resource name. Views listed after the missing one are
 * never checked. A successful binding holds only references, so it is as long-lived as the views
 * it points to.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HuaweiIdAuthButton btnHuaweiLogin;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPhoneCode;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout layoutPhoneCode;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLgoinType;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivate;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, both of which check
   * every view before calling it.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull HuaweiIdAuthButton btnHuaweiLogin, @NonNull CheckBox cbSelect,
      @NonNull EditText edtPhone, @NonNull EditText edtPhoneCode, @NonNull ImageView ivQq,
      @NonNull ImageView ivWeixin, @NonNull LinearLayout layoutPhoneCode,
      @NonNull TitleBarView titleBar, @NonNull TextView tvAgreement, @NonNull TextView tvGetCode,
      @NonNull TextView tvLgoinType, @NonNull TextView tvLogin, @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.btnHuaweiLogin = btnHuaweiLogin;
    this.cbSelect = cbSelect;
    this.edtPhone = edtPhone;
    this.edtPhoneCode = edtPhoneCode;
    this.ivQq = ivQq;
    this.ivWeixin = ivWeixin;
    this.layoutPhoneCode = layoutPhoneCode;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLgoinType = tvLgoinType;
    this.tvLogin = tvLogin;
    this.tvPrivate = tvPrivate;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the attach flag false lets the inflater size the root for
    // that container without adding it yet. When attachToParent is true, addView runs next, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each step stores the id before looking it up, so when a break leaves this block, id
    // identifies the view that was not found. For example, if tv_agreement is missing, the eight
    // lookups before it succeed, id is R.id.tv_agreement at the break, and the thrown message ends
    // with its full resource name. If several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.btn_huawei_login;
      // findViewById returns a value whose type is inferred from the variable, so a view of the
      // wrong class under this id would raise ClassCastException here rather than a null.
      HuaweiIdAuthButton btnHuaweiLogin = rootView.findViewById(id);
      if (btnHuaweiLogin == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_phone_code;
      EditText edtPhoneCode = rootView.findViewById(id);
      if (edtPhoneCode == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.layout_phone_code;
      LinearLayout layoutPhoneCode = rootView.findViewById(id);
      if (layoutPhoneCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_lgoin_type;
      TextView tvLgoinType = rootView.findViewById(id);
      if (tvLgoinType == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. All thirteen children have been verified
      // non-null by this point.
      return new ActivityLoginBinding((LinearLayout) rootView, btnHuaweiLogin, cbSelect, edtPhone,
          edtPhoneCode, ivQq, ivWeixin, layoutPhoneCode, titleBar, tvAgreement, tvGetCode,
          tvLgoinType, tvLogin, tvPrivate);
    }
    // Runs only after a break, so id is always an id that was actually looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
