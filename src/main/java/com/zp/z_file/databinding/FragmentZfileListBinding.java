/*
 * Gives typed access to the nine views of the file list layout: a toolbar, a title, two
 * RecyclerViews, a SwipeRefreshLayout, two containers, an image and a button. The inflate methods
 * create the tree and pass its root to bind. bind finds each child by id in a fixed order and
 * throws a NullPointerException that names the first missing id. When all are found, the private
 * constructor stores them with the LinearLayout root, and the fields never change afterwards.
 */
package com.zp.z_file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zp.z_file.R;

/**
 * 文件列表
 */
public final class FragmentZfileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button zfileListAgainBtn;

  @NonNull
  public final TextView zfileListCenterTitle;

  @NonNull
  public final FrameLayout zfileListEmptyLayout;

  @NonNull
  public final ImageView zfileListEmptyPic;

  @NonNull
  public final LinearLayout zfileListErrorLayout;

  /**
   * Two separate RecyclerViews are bound, the list one and the path one; each needs its own
   * adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView zfileListListRecyclerView;

  @NonNull
  public final RecyclerView zfileListPathRecyclerView;

  /**
   * The refresh listener and spinner state of this androidx SwipeRefreshLayout are left to the
   * caller.
   */
  @NonNull
  public final SwipeRefreshLayout zfileListRefreshLayout;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar; the typed lookup in bind
   * fails with ClassCastException if the layout uses the platform class.
   */
  @NonNull
  public final Toolbar zfileListToolBar;

  private FragmentZfileListBinding(@NonNull LinearLayout rootView,
      @NonNull Button zfileListAgainBtn, @NonNull TextView zfileListCenterTitle,
      @NonNull FrameLayout zfileListEmptyLayout, @NonNull ImageView zfileListEmptyPic,
      @NonNull LinearLayout zfileListErrorLayout,
      @NonNull RecyclerView zfileListListRecyclerView,
      @NonNull RecyclerView zfileListPathRecyclerView,
      @NonNull SwipeRefreshLayout zfileListRefreshLayout, @NonNull Toolbar zfileListToolBar) {
    this.rootView = rootView;
    this.zfileListAgainBtn = zfileListAgainBtn;
    this.zfileListCenterTitle = zfileListCenterTitle;
    this.zfileListEmptyLayout = zfileListEmptyLayout;
    this.zfileListEmptyPic = zfileListEmptyPic;
    this.zfileListErrorLayout = zfileListErrorLayout;
    this.zfileListListRecyclerView = zfileListListRecyclerView;
    this.zfileListPathRecyclerView = zfileListPathRecyclerView;
    this.zfileListRefreshLayout = zfileListRefreshLayout;
    this.zfileListToolBar = zfileListToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; the optional
    // addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zfile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZfileListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.zfile_list_againBtn;
      Button zfileListAgainBtn = rootView.findViewById(id);
      if (zfileListAgainBtn == null) {
        break missingId;
      }

      id = R.id.zfile_list_centerTitle;
      TextView zfileListCenterTitle = rootView.findViewById(id);
      if (zfileListCenterTitle == null) {
        break missingId;
      }

      id = R.id.zfile_list_emptyLayout;
      FrameLayout zfileListEmptyLayout = rootView.findViewById(id);
      if (zfileListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.zfile_list_emptyPic;
      ImageView zfileListEmptyPic = rootView.findViewById(id);
      if (zfileListEmptyPic == null) {
        break missingId;
      }

      id = R.id.zfile_list_errorLayout;
      LinearLayout zfileListErrorLayout = rootView.findViewById(id);
      if (zfileListErrorLayout == null) {
        break missingId;
      }

      // The list RecyclerView is checked sixth and the path one seventh, so if both are missing
      // only the list id appears in the message.
      id = R.id.zfile_list_listRecyclerView;
      RecyclerView zfileListListRecyclerView = rootView.findViewById(id);
      if (zfileListListRecyclerView == null) {
        break missingId;
      }

      id = R.id.zfile_list_pathRecyclerView;
      RecyclerView zfileListPathRecyclerView = rootView.findViewById(id);
      if (zfileListPathRecyclerView == null) {
        break missingId;
      }

      id = R.id.zfile_list_refreshLayout;
      SwipeRefreshLayout zfileListRefreshLayout = rootView.findViewById(id);
      if (zfileListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.zfile_list_toolBar;
      Toolbar zfileListToolBar = rootView.findViewById(id);
      if (zfileListToolBar == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point; casting the root to LinearLayout still fails if
      // bind was given a different root type.
      return new FragmentZfileListBinding((LinearLayout) rootView, zfileListAgainBtn,
          zfileListCenterTitle, zfileListEmptyLayout, zfileListEmptyPic, zfileListErrorLayout,
          zfileListListRecyclerView, zfileListPathRecyclerView, zfileListRefreshLayout,
          zfileListToolBar);
    }
    // id holds the failing constant; getResourceName expands it to package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
