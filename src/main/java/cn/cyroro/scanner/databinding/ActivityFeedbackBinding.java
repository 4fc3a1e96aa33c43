/*
 * Gives typed access to the activity_feedback layout: two EditText fields, two TextViews and a
 * title bar under a LinearLayout root. inflate produces the view tree and passes it to bind. bind
 * resolves the five children by ID in declaration order and stops at the first absent one. Only
 * when all are found does the private constructor store them in final fields.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding keeps only a reference; the text typed into this field lives in the EditText
   * itself.
   */
  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtContent,
      @NonNull TitleBarView titleBar, @NonNull TextView tvFeedback, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtContent = edtContent;
    this.titleBar = titleBar;
    this.tvFeedback = tvFeedback;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the addView below does
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The labeled block lets any of the five null checks jump straight to the error path, with id
    // recording which lookup failed.
    int id;
    missingId: {
      id = R.id.edt_account_number;
      // Casts are unchecked until they run: a view under edt_account_number that is not an
      // EditText throws ClassCastException here.
      EditText edtAccountNumber = (EditText) rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = (EditText) rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root is cast to LinearLayout at this
      // point.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edtAccountNumber, edtContent,
          titleBar, tvFeedback, tvSubmit);
    }
    // Example: if tv_submit is missing, the four earlier lookups pass and the message ends in
    // id/tv_submit. If tv_feedback is also missing, tv_feedback is reported instead, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
