/*
 * Holds typed references to the views of the activity_docs_details layout, whose root is a
 * LinearLayout. A caller gets an instance either from inflate, which inflates the layout and
 * passes the result to bind, or from bind directly on a view tree that is already inflated. bind
 * looks up nine child views by ID in a fixed order and builds the object only once every one is
 * found, so each public field is non-null after construction. The constructor sets all fields
 * once, and they are final, so the binding always points at the tree it was first bound to.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityDocsDetailsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. bind casts the view it receives to LinearLayout only at
   * the constructor call, so a tree whose root is another class fails with ClassCastException
   * after all nine lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final LinearLayout llTipRoot;

  @NonNull
  public final RecyclerView rrRecyclerview;

  @NonNull
  public final ViewFlipper tipLeftFlipper;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityDocsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull Button btnComfirm,
      @NonNull FrameLayout flBannerAd, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivTipClose, @NonNull LinearLayout llTipRoot,
      @NonNull RecyclerView rrRecyclerview, @NonNull ViewFlipper tipLeftFlipper,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnComfirm = btnComfirm;
    this.flBannerAd = flBannerAd;
    this.ivAddPhoto = ivAddPhoto;
    this.ivTipClose = ivTipClose;
    this.llTipRoot = llTipRoot;
    this.rrRecyclerview = rrRecyclerview;
    this.tipLeftFlipper = tipLeftFlipper;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the view is not attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityDocsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root gets layout
    // params suited to that parent, and attaching happens through the addView call below, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.activity_docs_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and break leaves the
    // labeled block, id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // A view found under this ID but of a different class fails the cast with
      // ClassCastException, which bypasses the missing-ID message below.
      BottomListBarView bottomView = (BottomListBarView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_comfirm;
      Button btnComfirm = (Button) rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = (FrameLayout) rootView.findViewById(id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = (ImageView) rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_tip_close;
      ImageView ivTipClose = (ImageView) rootView.findViewById(id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.ll_tip_root;
      LinearLayout llTipRoot = (LinearLayout) rootView.findViewById(id);
      if (llTipRoot == null) {
        break missingId;
      }

      id = R.id.rr_recyclerview;
      RecyclerView rrRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (rrRecyclerview == null) {
        break missingId;
      }

      id = R.id.tip_left_flipper;
      ViewFlipper tipLeftFlipper = (ViewFlipper) rootView.findViewById(id);
      if (tipLeftFlipper == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reaching this return means all nine lookups succeeded. Any miss exits the block before
      // this point, so the code after the block runs only on failure.
      return new ActivityDocsDetailsBinding((LinearLayout) rootView, bottomView, btnComfirm,
          flBannerAd, ivAddPhoto, ivTipClose, llTipRoot, rrRecyclerview, tipLeftFlipper, titleBar);
    }
    // Example: if iv_add_photo is absent, the first three lookups succeed and the fourth breaks
    // with id = R.id.iv_add_photo. getResourceName turns that into a package:type/entry name
    // ending in id/iv_add_photo. Lookups after the first miss are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
