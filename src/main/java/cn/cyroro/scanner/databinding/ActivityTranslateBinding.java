/*
 * Binds the activity_translate layout to typed fields under a LinearLayout root: two EditTexts,
 * three TextViews, four LinearLayout containers, one RelativeLayout, a FrameLayout and a
 * TitleBarView. inflate builds the tree from the layout and hands it to bind. bind resolves all
 * twelve child IDs in declaration order and throws on the first one missing. The private
 * constructor is called only after every lookup succeeds, so all thirteen fields are set together
 * and none is null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOriginalText;

  @NonNull
  public final EditText edtTargetText;

  @NonNull
  public final LinearLayout layoutCopy;

  /**
   * layoutFinish is the only container typed RelativeLayout. If the element with this ID were
   * another class, bind would fail with ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final RelativeLayout layoutFinish;

  @NonNull
  public final LinearLayout layoutLanguageFrom;

  @NonNull
  public final LinearLayout layoutLanguageTo;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvWatermarkText;

  private ActivityTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOriginalText, @NonNull EditText edtTargetText,
      @NonNull LinearLayout layoutCopy, @NonNull RelativeLayout layoutFinish,
      @NonNull LinearLayout layoutLanguageFrom, @NonNull LinearLayout layoutLanguageTo,
      @NonNull LinearLayout layoutShare, @NonNull FrameLayout mFrameLayout,
      @NonNull TitleBarView titleBar, @NonNull TextView tvLanguageFrom,
      @NonNull TextView tvLanguageTo, @NonNull TextView tvWatermarkText) {
    this.rootView = rootView;
    this.edtOriginalText = edtOriginalText;
    this.edtTargetText = edtTargetText;
    this.layoutCopy = layoutCopy;
    this.layoutFinish = layoutFinish;
    this.layoutLanguageFrom = layoutLanguageFrom;
    this.layoutLanguageTo = layoutLanguageTo;
    this.layoutShare = layoutShare;
    this.mFrameLayout = mFrameLayout;
    this.titleBar = titleBar;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvWatermarkText = tvWatermarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call reads R.layout.activity_translate and returns a new view tree, so bindings from
    // two calls never share views.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit. Any null lookup breaks out with id set to the ID
    // just searched, which skips construction and drops into the exception path below.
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

      id = R.id.layout_copy;
      LinearLayout layoutCopy = rootView.findViewById(id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layout_finish;
      RelativeLayout layoutFinish = rootView.findViewById(id);
      if (layoutFinish == null) {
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

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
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

      // The TextView IDs are looked up on their own, apart from the layout_language_ containers,
      // so the binding holds both as distinct fields.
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

      id = R.id.tv_watermark_text;
      TextView tvWatermarkText = rootView.findViewById(id);
      if (tvWatermarkText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Reordering one without the other would swap same-typed fields, such as edtOriginalText and
      // edtTargetText, with no compile error.
      return new ActivityTranslateBinding((LinearLayout) rootView, edtOriginalText, edtTargetText,
          layoutCopy, layoutFinish, layoutLanguageFrom, layoutLanguageTo, layoutShare, mFrameLayout,
          titleBar, tvLanguageFrom, tvLanguageTo, tvWatermarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name. For an absent watermark view it
    // would end in a name of the form <package>:id/tv_watermark_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
