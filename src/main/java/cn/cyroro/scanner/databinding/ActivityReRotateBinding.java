/*
 * Binds the activity_re_rotate layout to six typed child-view fields plus its root. inflate builds
 * the layout and passes its top view to bind, which looks up each child by ID in a fixed order and
 * stops at the first absent one with a NullPointerException carrying that ID's resource name. A
 * returned instance therefore has every field non-null, and getRoot gives back the view bind was
 * handed, which must be a LinearLayout.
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

public final class ActivityReRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutRotate;

  @NonNull
  public final ImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityReRotateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutRotate, @NonNull ImageView mCropImageView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutBack = layoutBack;
    this.layoutNext = layoutNext;
    this.layoutRotate = layoutRotate;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout's own top view rather than the
    // parent; the manual addView below covers the attach case.
    View root = inflater.inflate(R.layout.activity_re_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReRotateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_rotate;
      LinearLayout layoutRotate = rootView.findViewById(id);
      if (layoutRotate == null) {
        break missingId;
      }

      // Typed as a plain ImageView in this binding, so any ImageView under this ID is accepted.
      id = R.id.mCropImageView;
      ImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the unchecked cast fails with
      // ClassCastException if the top view is not a LinearLayout.
      return new ActivityReRotateBinding((LinearLayout) rootView, ivBg, layoutBack, layoutNext,
          layoutRotate, mCropImageView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
