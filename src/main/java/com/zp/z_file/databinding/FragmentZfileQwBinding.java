/*
 * Gives typed access to the views of a layout whose root is a FrameLayout: a LinearLayout bar, a
 * FrameLayout container with an image, and a RecyclerView. The inflate methods create the tree and
 * pass its root to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first absent one. Otherwise the private constructor stores them
 * with the FrameLayout root.
 */
package com.zp.z_file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zp.z_file.R;

public final class FragmentZfileQwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout zfileQwBar;

  @NonNull
  public final FrameLayout zfileQwEmptyLayout;

  @NonNull
  public final ImageView zfileQwEmptyPic;

  @NonNull
  public final RecyclerView zfileQwRecyclerView;

  private FragmentZfileQwBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout zfileQwBar,
      @NonNull FrameLayout zfileQwEmptyLayout, @NonNull ImageView zfileQwEmptyPic,
      @NonNull RecyclerView zfileQwRecyclerView) {
    this.rootView = rootView;
    this.zfileQwBar = zfileQwBar;
    this.zfileQwEmptyLayout = zfileQwEmptyLayout;
    this.zfileQwEmptyPic = zfileQwEmptyPic;
    this.zfileQwRecyclerView = zfileQwRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZfileQwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZfileQwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is this layout's root; setting attachToParent
    // without a parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_zfile_qw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZfileQwBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.zfile_qw_bar;
      LinearLayout zfileQwBar = rootView.findViewById(id);
      if (zfileQwBar == null) {
        break missingId;
      }

      id = R.id.zfile_qw_emptyLayout;
      FrameLayout zfileQwEmptyLayout = rootView.findViewById(id);
      if (zfileQwEmptyLayout == null) {
        break missingId;
      }

      id = R.id.zfile_qw_emptyPic;
      ImageView zfileQwEmptyPic = rootView.findViewById(id);
      if (zfileQwEmptyPic == null) {
        break missingId;
      }

      id = R.id.zfile_qw_recyclerView;
      RecyclerView zfileQwRecyclerView = rootView.findViewById(id);
      if (zfileQwRecyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a view of another class passed to bind throws
      // ClassCastException even when all four children exist.
      return new FragmentZfileQwBinding((FrameLayout) rootView, zfileQwBar, zfileQwEmptyLayout,
          zfileQwEmptyPic, zfileQwRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
