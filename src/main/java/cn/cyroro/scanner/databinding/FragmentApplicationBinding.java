/*
 * Binds the fragment_application layout: a LinearLayout root with an ImageView, a RecyclerView and
 * a TitleBarView, each found by id in bind. inflate builds the tree and may attach it to a parent
 * before handing it to bind, so the returned binding and the parent share the same view objects.
 * Lookups run in field order and the first absent one aborts binding, so no partly filled binding
 * is ever returned.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class FragmentApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipTitle;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  private FragmentApplicationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVipTitle,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivVipTitle = ivVipTitle;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one names the missing view.
    int id;
    // A break skips the return and lands on the throw with id still set; for example, if
    // iv_vip_title and title_bar are both absent, only iv_vip_title is reported because it is
    // checked first.
    missingId: {
      id = R.id.iv_vip_title;
      ImageView ivVipTitle = rootView.findViewById(R.id.iv_vip_title);
      if (ivVipTitle == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The assignment casts the result, so a view with id title_bar that is not a TitleBarView
      // throws ClassCastException instead of reaching the break.
      TitleBarView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentApplicationBinding((LinearLayout) rootView, ivVipTitle, mRecyclerView,
          titleBar);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
