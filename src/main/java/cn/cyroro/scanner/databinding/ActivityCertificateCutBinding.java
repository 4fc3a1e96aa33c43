/*
 * Binds the views of the activity_certificate_cut layout, a LinearLayout holding a crop view, a
 * next button, a question icon, a language row and a title bar. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up each child by id, casts it and only then calls
 * the private constructor. Otherwise it throws, naming the first id it could not find.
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
import cn.cyroro.scanner.widgets.TitleBarView;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCertificateCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout layoutLanguage;

  /**
   * A CropImageView from the com.theartofdev.edmodo.cropper library; the cast in bind requires the
   * layout to declare that class under mCropImageView.
   */
  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLanguage;

  private ActivityCertificateCutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout layoutLanguage,
      @NonNull CropImageView mCropImageView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivQuestion = ivQuestion;
    this.layoutLanguage = layoutLanguage;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it is attached below when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_certificate_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateCutBinding bind(@NonNull View rootView) {
    // The first view that is not found stops the lookup; its id is reported below.
    int id;
    // Every lookup breaks out on null with id still set, so the code after this block always
    // reports the id that failed first, in the order btn_next through tv_language.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = (LinearLayout) rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      CropImageView mCropImageView = (CropImageView) rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityCertificateCutBinding((LinearLayout) rootView, btnNext, ivQuestion,
          layoutLanguage, mCropImageView, titleBar, tvLanguage);
    }
    // For example, a layout without btn_next stops at the first lookup, so the message names
    // btn_next even if other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
