/*
 * Connects the views of the activity_add_watermark layout to typed fields, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up six required child views by ID and builds the object. getRoot then returns the
 * RelativeLayout at the top of the tree. A missing child stops construction with a
 * NullPointerException, so no partly filled binding is ever created.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityAddWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutWatermark;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAddWatermark;

  /**
   * Private, so every instance comes from bind, and only after each view has been found non-null.
   */
  private ActivityAddWatermarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutWatermark, @NonNull FrameLayout mFragmentAd,
      @NonNull TitleBarView titleBar, @NonNull TextView tvAddWatermark) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutImage = layoutImage;
    this.layoutWatermark = layoutWatermark;
    this.mFragmentAd = mFragmentAd;
    this.titleBar = titleBar;
    this.tvAddWatermark = tvAddWatermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout params.
    // Attaching happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWatermarkBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing leaves the block and is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if iv_image and layout_image are found but layout_watermark is not, the block exits
    // with id = R.id.layout_watermark.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = (RelativeLayout) rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_watermark;
      RelativeLayout layoutWatermark = (RelativeLayout) rootView.findViewById(id);
      if (layoutWatermark == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = (FrameLayout) rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_watermark;
      TextView tvAddWatermark = (TextView) rootView.findViewById(id);
      if (tvAddWatermark == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type fails here
      // with a ClassCastException.
      return new ActivityAddWatermarkBinding((RelativeLayout) rootView, ivImage, layoutImage,
          layoutWatermark, mFragmentAd, titleBar, tvAddWatermark);
    }
    // getResourceName gives the ID's full package:type/entry name, which becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
