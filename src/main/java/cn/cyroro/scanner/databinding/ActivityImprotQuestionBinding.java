/*
 * Holds typed references to an ImageView and a TitleBarView from the activity_improt_question
 * layout, under a LinearLayout root. inflate creates the tree and passes it to bind, which returns
 * an instance only when both views are found.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityImprotQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityImprotQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestion, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprotQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprotQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens through addView, so passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_improt_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprotQuestionBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched for so the error path can name it.
    int id;
    // iv_question is checked before title_bar, so if both are missing, only iv_question appears in
    // the message.
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityImprotQuestionBinding((LinearLayout) rootView, ivQuestion, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
