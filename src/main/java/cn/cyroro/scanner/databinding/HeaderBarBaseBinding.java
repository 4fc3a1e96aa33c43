/*
 * Binds the fourteen child views of the header_bar_base layout, whose RelativeLayout root holds
 * left, right and title image views, their container layouts, a rename row and several text views.
 * Instances come only from bind, reached directly or through either inflate overload. It resolves
 * each child in a fixed order before the private constructor runs, so every public field is
 * non-null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class HeaderBarBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeftOther;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus fourteen views in the same order bind passes them; several share a type,
   * so reordering either list would compile yet mix up the fields.
   */
  private HeaderBarBaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLeftOther, @NonNull ImageView ivRight, @NonNull ImageView ivTitleImage,
      @NonNull RelativeLayout layoutLeft, @NonNull LinearLayout layoutRename,
      @NonNull RelativeLayout layoutRight, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvFinish, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvRight2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivLeftOther = ivLeftOther;
    this.ivRight = ivRight;
    this.ivTitleImage = ivTitleImage;
    this.layoutLeft = layoutLeft;
    this.layoutRename = layoutRename;
    this.layoutRight = layoutRight;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored by bind, the same view that was inflated or passed in.
    return rootView;
  }

  @NonNull
  public static HeaderBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters stay unresolved and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the header root itself rather than the
    // parent. Attaching afterwards keeps that return value while still honoring attachToParent,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.header_bar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBarBaseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup below either yields a view or records its id and leaves the block; code after
    // the block runs only on that failure path. Example: with iv_left present and iv_left_other
    // absent, id becomes R.id.iv_left_other and the twelve later ids are never searched.
    missingId: {
      ImageView ivLeft = rootView.findViewById(R.id.iv_left);
      if (ivLeft == null) {
        id = R.id.iv_left;
        break missingId;
      }
      ImageView ivLeftOther = rootView.findViewById(R.id.iv_left_other);
      if (ivLeftOther == null) {
        id = R.id.iv_left_other;
        break missingId;
      }
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        id = R.id.iv_right;
        break missingId;
      }
      ImageView ivTitleImage = rootView.findViewById(R.id.iv_title_image);
      if (ivTitleImage == null) {
        id = R.id.iv_title_image;
        break missingId;
      }
      RelativeLayout layoutLeft = rootView.findViewById(R.id.layout_left);
      if (layoutLeft == null) {
        id = R.id.layout_left;
        break missingId;
      }
      LinearLayout layoutRename = rootView.findViewById(R.id.layout_rename);
      if (layoutRename == null) {
        id = R.id.layout_rename;
        break missingId;
      }
      RelativeLayout layoutRight = rootView.findViewById(R.id.layout_right);
      if (layoutRight == null) {
        id = R.id.layout_right;
        break missingId;
      }
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        id = R.id.rl_title;
        break missingId;
      }
      RelativeLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        id = R.id.tv_finish;
        break missingId;
      }
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        id = R.id.tv_left;
        break missingId;
      }
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        id = R.id.tv_right;
        break missingId;
      }
      // tv_right_2 is the resource name behind the tvRight2 field, and on failure the message
      // shows this resource name, not the field name.
      TextView tvRight2 = rootView.findViewById(R.id.tv_right_2);
      if (tvRight2 == null) {
        id = R.id.tv_right_2;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Reached only when all fourteen lookups succeeded; the cast needs rootView to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new HeaderBarBaseBinding((RelativeLayout) rootView, ivLeft, ivLeftOther, ivRight,
          ivTitleImage, layoutLeft, layoutRename, layoutRight, rlTitle, toolbar, tvFinish, tvLeft,
          tvRight, tvRight2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the missing view is
    // named rather than given as a raw integer; callers see a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
