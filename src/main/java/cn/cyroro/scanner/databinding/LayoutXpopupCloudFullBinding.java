/*
 * Wraps one inflated layout with a LinearLayout root, two ImageViews and two TextViews. Both
 * inflate overloads end in bind, which looks the children up in declaration order and calls the
 * private constructor only after all four are found, so the final public fields are never null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class LayoutXpopupCloudFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSyncCloudBtn1;

  @NonNull
  public final ImageView ivSyncCloudBtn2;

  @NonNull
  public final TextView tvSyncCloudDetails;

  @NonNull
  public final TextView tvSyncCloudTitle;

  private LayoutXpopupCloudFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSyncCloudBtn1, @NonNull ImageView ivSyncCloudBtn2,
      @NonNull TextView tvSyncCloudDetails, @NonNull TextView tvSyncCloudTitle) {
    this.rootView = rootView;
    this.ivSyncCloudBtn1 = ivSyncCloudBtn1;
    this.ivSyncCloudBtn2 = ivSyncCloudBtn2;
    this.tvSyncCloudDetails = tvSyncCloudDetails;
    this.tvSyncCloudTitle = tvSyncCloudTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXpopupCloudFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no LayoutParams and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXpopupCloudFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // layout root bind expects; the parent only shapes LayoutParams, and attachToParent true needs
    // it non-null.
    View root = inflater.inflate(R.layout.layout_xpopup_cloud_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpopupCloudFullBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Checked first, so if both buttons are absent the message names iv_sync_cloud_btn_1 and the
      // later lookups never run.
      id = R.id.iv_sync_cloud_btn_1;
      ImageView ivSyncCloudBtn1 = rootView.findViewById(id);
      if (ivSyncCloudBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_sync_cloud_btn_2;
      ImageView ivSyncCloudBtn2 = rootView.findViewById(id);
      if (ivSyncCloudBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_sync_cloud_details;
      TextView tvSyncCloudDetails = rootView.findViewById(id);
      if (tvSyncCloudDetails == null) {
        break missingId;
      }

      id = R.id.tv_sync_cloud_title;
      TextView tvSyncCloudTitle = rootView.findViewById(id);
      if (tvSyncCloudTitle == null) {
        break missingId;
      }

      // ClassCastException results here when bind is given a root that is not a LinearLayout.
      return new LayoutXpopupCloudFullBinding((LinearLayout) rootView, ivSyncCloudBtn1,
          ivSyncCloudBtn2, tvSyncCloudDetails, tvSyncCloudTitle);
    }
    // Reached only by a break, so id is the failed lookup; getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
