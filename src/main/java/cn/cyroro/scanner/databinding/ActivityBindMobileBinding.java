/*
 * Maps the activity_bind_mobile layout onto typed fields: two EditTexts, two ImageViews, a
 * TitleBarView and two TextViews beneath a LinearLayout root. Callers reach it through inflate,
 * which creates the view tree and forwards it, or by calling bind on an existing tree. bind looks
 * up all seven children by ID. It either returns a binding with each field set or throws a
 * NullPointerException naming the first ID not found. The object holds only final references and
 * does nothing with the views beyond handing them out.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivBindCode;

  @NonNull
  public final ImageView ivBindMobile;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetSms;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etSmsCode, @NonNull ImageView ivBindCode, @NonNull ImageView ivBindMobile,
      @NonNull TitleBarView titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvGetSms) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivBindCode = ivBindCode;
    this.ivBindMobile = ivBindMobile;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvGetSms = tvGetSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only gives the root its layout params, since inflation never
    // attaches. The addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing leaves the block and is reported.
    int id;
    // With seven lookups, an error message names at most one ID. For example, a tree lacking
    // et_sms_code and tv_get_sms reports et_sms_code, because it is checked second.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = (EditText) rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_bind_code;
      ImageView ivBindCode = (ImageView) rootView.findViewById(id);
      if (ivBindCode == null) {
        break missingId;
      }

      id = R.id.iv_bind_mobile;
      ImageView ivBindMobile = (ImageView) rootView.findViewById(id);
      if (ivBindMobile == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = (TextView) rootView.findViewById(id);
      if (tvGetSms == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityBindMobileBinding((LinearLayout) rootView, etPhone, etSmsCode, ivBindCode,
          ivBindMobile, titleBar, tvConfirm, tvGetSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
