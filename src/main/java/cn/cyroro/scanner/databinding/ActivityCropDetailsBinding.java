/*
 * Holds direct references to the nine views of the crop details layout, under a LinearLayout root,
 * so callers can reach them without repeated lookups. Callers either call inflate, which inflates
 * the layout and passes the new view to bind, or call bind on a view already inflated from the
 * same layout. bind checks each required view in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names its resource. Otherwise every public
 * field is set once, in the constructor, and cannot change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.youth.banner.Banner;

public final class ActivityCropDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivCropHint;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityCropDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull BottomListBarView bottomView, @NonNull Button btnNext, @NonNull ImageView ivCropHint,
      @NonNull LinearLayout llBottomRoot, @NonNull RecyclerView rvFilterView,
      @NonNull TitleBarView titleBar, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomView = bottomView;
    this.btnNext = btnNext;
    this.ivCropHint = ivCropHint;
    this.llBottomRoot = llBottomRoot;
    this.rvFilterView = rvFilterView;
    this.titleBar = titleBar;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, and attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_crop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropDetailsBinding bind(@NonNull View rootView) {
    // Each lookup first writes its resource ID into id, so when the labelled block is left early,
    // id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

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

      id = R.id.iv_crop_hint;
      ImageView ivCropHint = rootView.findViewById(id);
      if (ivCropHint == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.rv_filter_view;
      RecyclerView rvFilterView = rootView.findViewById(id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCropDetailsBinding((LinearLayout) rootView, bannerView, bottomView,
          btnNext, ivCropHint, llBottomRoot, rvFilterView, titleBar, tvPhotoCount);
    }
    // For example, if the lookup of btn_next returns null, id holds R.id.btn_next here and the
    // message ends with that resource's name in package:id/btn_next form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
