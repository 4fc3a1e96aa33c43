/*
 * Binds the direct translation layout, exposing two edit texts, two LinearLayout containers, a
 * FrameLayout, a title bar and five text views under a LinearLayout root. inflate inflates the
 * layout and hands the result to bind, which resolves all eleven children by ID in a fixed order.
 * The first lookup that returns null ends the search and raises a NullPointerException naming that
 * ID. A binding object therefore exists only when every field holds a view. The fields are final,
 * so a binding keeps referring to the views found at bind time.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityDirectTranslationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOriginalText;

  @NonNull
  public final EditText edtTargetText;

  @NonNull
  public final LinearLayout layoutLanguageFrom;

  @NonNull
  public final LinearLayout layoutLanguageTo;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private ActivityDirectTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOriginalText, @NonNull EditText edtTargetText,
      @NonNull LinearLayout layoutLanguageFrom, @NonNull LinearLayout layoutLanguageTo,
      @NonNull FrameLayout mFrameLayout, @NonNull TitleBarView titleBar, @NonNull TextView tvCopy,
      @NonNull TextView tvLanguageFrom, @NonNull TextView tvLanguageTo, @NonNull TextView tvShare,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.edtOriginalText = edtOriginalText;
    this.edtTargetText = edtTargetText;
    this.layoutLanguageFrom = layoutLanguageFrom;
    this.layoutLanguageTo = layoutLanguageTo;
    this.mFrameLayout = mFrameLayout;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvShare = tvShare;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only shapes the root's layout params.
    // addView below attaches the root when attachToParent is true, and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_direct_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectTranslationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order runs from edt_original_text to tv_translate. A layout missing both tv_copy
    // and tv_share reports only tv_copy, since the block exits at the first null.
    missingId: {
      id = R.id.edt_original_text;
      EditText edtOriginalText = rootView.findViewById(id);
      if (edtOriginalText == null) {
        break missingId;
      }

      id = R.id.edt_target_text;
      EditText edtTargetText = rootView.findViewById(id);
      if (edtTargetText == null) {
        break missingId;
      }

      id = R.id.layout_language_from;
      LinearLayout layoutLanguageFrom = rootView.findViewById(id);
      if (layoutLanguageFrom == null) {
        break missingId;
      }

      id = R.id.layout_language_to;
      LinearLayout layoutLanguageTo = rootView.findViewById(id);
      if (layoutLanguageTo == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = rootView.findViewById(id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = rootView.findViewById(id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which must line up with the field
      // assignments; each has passed its null check above.
      return new ActivityDirectTranslationBinding((LinearLayout) rootView, edtOriginalText,
          edtTargetText, layoutLanguageFrom, layoutLanguageTo, mFrameLayout, titleBar, tvCopy,
          tvLanguageFrom, tvLanguageTo, tvShare, tvTranslate);
    }
    // getResourceName converts the stored integer ID into its package:type/entry name, and concat
    // appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
