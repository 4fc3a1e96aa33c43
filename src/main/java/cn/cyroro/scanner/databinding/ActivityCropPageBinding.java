/*
 * Binds the crop page layout: a LinearLayout root holding a bottom bar, a crop image view, a title
 * bar and two text views. inflate builds the view tree and hands it to bind, which finds each of
 * the five required children by ID in a fixed order. It throws a NullPointerException naming the
 * first one that is missing. On success, every field holds the view that was found, for the life
 * of the binding.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

public final class ActivityCropPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvOneClickRepair;

  @NonNull
  public final TextView tvRemainingRepairTimes;

  private ActivityCropPageBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull CropImageView mCropImageView,
      @NonNull TitleBarView titleBar, @NonNull TextView tvOneClickRepair,
      @NonNull TextView tvRemainingRepairTimes) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
    this.tvOneClickRepair = tvOneClickRepair;
    this.tvRemainingRepairTimes = tvRemainingRepairTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false; attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id set to
    // the last ID tried.
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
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

      id = R.id.tv_one_click_repair;
      TextView tvOneClickRepair = rootView.findViewById(id);
      if (tvOneClickRepair == null) {
        break missingId;
      }

      id = R.id.tv_remaining_repair_times;
      TextView tvRemainingRepairTimes = rootView.findViewById(id);
      if (tvRemainingRepairTimes == null) {
        break missingId;
      }

      // Each argument has been checked for null above, which is what backs the NonNull annotations
      // on the fields.
      return new ActivityCropPageBinding((LinearLayout) rootView, bottomView, mCropImageView,
          titleBar, tvOneClickRepair, tvRemainingRepairTimes);
    }
    // For instance, a layout lacking tv_remaining_repair_times fails only after the four earlier
    // lookups succeed, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
