/*
 * Binds the activity_report_setting layout to five required child views, a button, two
 * AppCompatEditText inputs, a RecyclerView and a TitleBarView, under a LinearLayout root. Callers
 * get an instance from inflate, which builds the layout and calls bind, or from bind on an
 * existing root. bind resolves each child by ID and throws a NullPointerException naming the first
 * ID it cannot find, so every field of a returned instance is non-null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityReportSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatEditText etInputNumber;

  @NonNull
  public final AppCompatEditText etInputText;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityReportSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatEditText etInputNumber, @NonNull AppCompatEditText etInputText,
      @NonNull RecyclerView rlvList, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInputNumber = etInputNumber;
    this.etInputText = etInputText;
    this.rlvList = rlvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no parent layout parameters; the three-argument form is
    // needed to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment stays false so the returned view
    // is this layout's top view, which bind casts.
    View root = inflater.inflate(R.layout.activity_report_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break out at the first null, so a missing et_input_text stops
    // the search after btn_confirm and et_input_number succeed.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      AppCompatEditText etInputNumber = rootView.findViewById(id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      AppCompatEditText etInputText = rootView.findViewById(id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityReportSettingBinding((LinearLayout) rootView, btnConfirm, etInputNumber,
          etInputText, rlvList, titleBar);
    }
    // id still holds the ID of the failed lookup, which getResourceName converts to a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
