/*
 * Binds the activity_main layout to typed fields: thirteen required views under a RelativeLayout
 * root. Callers get an instance from an inflate overload or from bind, and the inflate overloads
 * always end in bind. bind resolves each id against the root's tree in a fixed order, and it
 * throws a NullPointerException naming the first view it cannot find, so a partially bound object
 * never exists. The layout's ids mix snake_case names such as tab_main with camelCase names such
 * as tvBrand. Each one is looked up exactly as written, so renaming an id in the layout means
 * updating its lookup here.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mIvCenter;

  @NonNull
  public final ImageView mIvEmoji;

  @NonNull
  public final LinearLayout tabCenter;

  @NonNull
  public final LinearLayout tabEmoji;

  @NonNull
  public final LinearLayout tabMain;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvMain;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have succeeded.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull LinearLayout bottomNavigation,
      @NonNull ImageView ivMain, @NonNull ImageView ivQuestion, @NonNull FrameLayout mFrameLayout,
      @NonNull ImageView mIvCenter, @NonNull ImageView mIvEmoji, @NonNull LinearLayout tabCenter,
      @NonNull LinearLayout tabEmoji, @NonNull LinearLayout tabMain, @NonNull TextView tvBrand,
      @NonNull TextView tvCenter, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.bottomNavigation = bottomNavigation;
    this.ivMain = ivMain;
    this.ivQuestion = ivQuestion;
    this.mFrameLayout = mFrameLayout;
    this.mIvCenter = mIvCenter;
    this.mIvEmoji = mIvEmoji;
    this.tabCenter = tabCenter;
    this.tabEmoji = tabEmoji;
    this.tabMain = tabMain;
    this.tvBrand = tvBrand;
    this.tvCenter = tvCenter;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The flag stays false so attaching
    // happens in one place, the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path, with id still set to the lookup that
    // failed. For example, if every view up to mIvCenter exists but mIvEmoji does not, id equals
    // R.id.mIvEmoji, and the message ends with its full resource name of the form
    // package:id/mIvEmoji. tab_center and the later views are then never looked up.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = rootView.findViewById(id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      LinearLayout bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      // The mFrameLayout id is also used by another layout in this package. That causes no clash,
      // because findViewById searches only within rootView.
      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mIvCenter;
      ImageView mIvCenter = rootView.findViewById(id);
      if (mIvCenter == null) {
        break missingId;
      }

      id = R.id.mIvEmoji;
      ImageView mIvEmoji = rootView.findViewById(id);
      if (mIvEmoji == null) {
        break missingId;
      }

      id = R.id.tab_center;
      LinearLayout tabCenter = rootView.findViewById(id);
      if (tabCenter == null) {
        break missingId;
      }

      id = R.id.tab_emoji;
      LinearLayout tabEmoji = rootView.findViewById(id);
      if (tabEmoji == null) {
        break missingId;
      }

      id = R.id.tab_main;
      LinearLayout tabMain = rootView.findViewById(id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when every child view was found.
      return new ActivityMainBinding((RelativeLayout) rootView, adFrameLayout, bottomNavigation,
          ivMain, ivQuestion, mFrameLayout, mIvCenter, mIvEmoji, tabCenter, tabEmoji, tabMain,
          tvBrand, tvCenter, tvMain);
    }
    // getResourceName converts the numeric id into a readable qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
