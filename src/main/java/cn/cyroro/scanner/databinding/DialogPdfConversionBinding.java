/*
 * Binds dialog_pdf_conversion, a RelativeLayout holding seven ImageViews and four TextViews, to
 * final typed fields. inflate creates the view tree, attaches it if asked, then calls bind. bind
 * resolves all eleven children in a fixed order and builds the holder only after every one is
 * found. The ImageViews are ivConvertAnimation plus left and right groups named big, in and small;
 * the TextViews are the four tvTransformation views.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPdfConversionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConvertAnimation;

  @NonNull
  public final ImageView ivLeftBig;

  @NonNull
  public final ImageView ivLeftIn;

  @NonNull
  public final ImageView ivLeftSmall;

  @NonNull
  public final ImageView ivRightBig;

  @NonNull
  public final ImageView ivRightIn;

  @NonNull
  public final ImageView ivRightSmall;

  @NonNull
  public final TextView tvTransformationCancel;

  @NonNull
  public final TextView tvTransformationComplete;

  @NonNull
  public final TextView tvTransformationNum;

  @NonNull
  public final TextView tvTransformationProgress;

  /**
   * Each argument is assigned unchanged to its field, and bind passes them in the same order as
   * its lookups, so adding a view means updating the field list, this signature and the call in
   * bind together.
   */
  private DialogPdfConversionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConvertAnimation, @NonNull ImageView ivLeftBig,
      @NonNull ImageView ivLeftIn, @NonNull ImageView ivLeftSmall, @NonNull ImageView ivRightBig,
      @NonNull ImageView ivRightIn, @NonNull ImageView ivRightSmall,
      @NonNull TextView tvTransformationCancel, @NonNull TextView tvTransformationComplete,
      @NonNull TextView tvTransformationNum, @NonNull TextView tvTransformationProgress) {
    this.rootView = rootView;
    this.ivConvertAnimation = ivConvertAnimation;
    this.ivLeftBig = ivLeftBig;
    this.ivLeftIn = ivLeftIn;
    this.ivLeftSmall = ivLeftSmall;
    this.ivRightBig = ivRightBig;
    this.ivRightIn = ivRightIn;
    this.ivRightSmall = ivRightSmall;
    this.tvTransformationCancel = tvTransformationCancel;
    this.tvTransformationComplete = tvTransformationComplete;
    this.tvTransformationNum = tvTransformationNum;
    this.tvTransformationProgress = tvTransformationProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView that follows does, so a true attachToParent with
    // a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_pdf_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfConversionBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in sequence inside this labeled block; each null triggers break, leaving
    // id on the failing view and skipping the rest, so an early missing ImageView hides any later
    // missing views.
    missingId: {
      id = R.id.iv_convert_animation;
      ImageView ivConvertAnimation = rootView.findViewById(id);
      if (ivConvertAnimation == null) {
        break missingId;
      }

      id = R.id.iv_left_big;
      ImageView ivLeftBig = rootView.findViewById(id);
      if (ivLeftBig == null) {
        break missingId;
      }

      id = R.id.iv_left_in;
      ImageView ivLeftIn = rootView.findViewById(id);
      if (ivLeftIn == null) {
        break missingId;
      }

      id = R.id.iv_left_small;
      ImageView ivLeftSmall = rootView.findViewById(id);
      if (ivLeftSmall == null) {
        break missingId;
      }

      id = R.id.iv_right_big;
      ImageView ivRightBig = rootView.findViewById(id);
      if (ivRightBig == null) {
        break missingId;
      }

      id = R.id.iv_right_in;
      ImageView ivRightIn = rootView.findViewById(id);
      if (ivRightIn == null) {
        break missingId;
      }

      id = R.id.iv_right_small;
      ImageView ivRightSmall = rootView.findViewById(id);
      if (ivRightSmall == null) {
        break missingId;
      }

      // From here the lookups switch from ImageView to TextView; findViewById takes its return
      // type from the local variable, so the view at each ID must really be of that type or the
      // assignment throws ClassCastException.
      id = R.id.tv_transformation_cancel;
      TextView tvTransformationCancel = rootView.findViewById(id);
      if (tvTransformationCancel == null) {
        break missingId;
      }

      id = R.id.tv_transformation_complete;
      TextView tvTransformationComplete = rootView.findViewById(id);
      if (tvTransformationComplete == null) {
        break missingId;
      }

      id = R.id.tv_transformation_num;
      TextView tvTransformationNum = rootView.findViewById(id);
      if (tvTransformationNum == null) {
        break missingId;
      }

      id = R.id.tv_transformation_progress;
      TextView tvTransformationProgress = rootView.findViewById(id);
      if (tvTransformationProgress == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a RelativeLayout; the arguments follow the
      // constructor's parameter order exactly.
      return new DialogPdfConversionBinding((RelativeLayout) rootView, ivConvertAnimation, ivLeftBig,
          ivLeftIn, ivLeftSmall, ivRightBig, ivRightIn, ivRightSmall, tvTransformationCancel,
          tvTransformationComplete, tvTransformationNum, tvTransformationProgress);
    }
    // Reached only through break; for example, if all seven ImageViews resolve but
    // tv_transformation_num does not, id still holds R.id.tv_transformation_num and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
