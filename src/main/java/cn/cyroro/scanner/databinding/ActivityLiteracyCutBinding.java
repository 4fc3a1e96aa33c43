/*
 * Binds the activity_literacy_cut layout to typed fields, so callers reach its views without
 * looking them up again. Both inflate overloads end in bind, and bind can also be called on a root
 * that was inflated elsewhere. bind looks up seven required child views by id in a fixed order and
 * stops at the first one that is missing. It then throws a NullPointerException naming that view.
 * The finished binding only holds view references and keeps no other state.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

public final class ActivityLiteracyCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLanguage;

  private ActivityLiteracyCutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull Button btnNext,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout layoutLanguage,
      @NonNull CropImageView mCropImageView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnNext = btnNext;
    this.ivQuestion = ivQuestion;
    this.layoutLanguage = layoutLanguage;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
    this.tvLanguage = tvLanguage;
  }

  /**
   * Returns the same object that bind received, so it is the view whose descendants the public
   * fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiteracyCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiteracyCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params. Attaching
    // is always done separately below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_literacy_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiteracyCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor and falls through to the error path,
    // where id still holds the id that failed. For example, if bottom_view is found but btn_next
    // is absent, id is R.id.btn_next when the break happens, and the message ends with that view's
    // full resource name, of the form package:id/btn_next.
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityLiteracyCutBinding((LinearLayout) rootView, bottomView, btnNext,
          ivQuestion, layoutLanguage, mCropImageView, titleBar, tvLanguage);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception
    // message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
