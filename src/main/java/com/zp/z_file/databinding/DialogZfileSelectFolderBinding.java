/*
 * Gives typed access to the folder selection dialog: its title, two image views and a
 * RecyclerView. Either inflate overload creates the layout and passes its root to bind, which
 * resolves the four children by id in a fixed order. If every lookup succeeds, the private
 * constructor stores them with the LinearLayout root. Otherwise bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.zp.z_file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zp.z_file.R;

/**
 * 选择文件夹
 */
public final class DialogZfileSelectFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView zfileSelectFolderClosePic;

  @NonNull
  public final ImageView zfileSelectFolderDownPic;

  /**
   * Only the RecyclerView widget is referenced here; its adapter and layout manager are not set by
   * this class and must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView zfileSelectFolderRecyclerView;

  @NonNull
  public final TextView zfileSelectFolderTitle;

  private DialogZfileSelectFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView zfileSelectFolderClosePic, @NonNull ImageView zfileSelectFolderDownPic,
      @NonNull RecyclerView zfileSelectFolderRecyclerView,
      @NonNull TextView zfileSelectFolderTitle) {
    this.rootView = rootView;
    this.zfileSelectFolderClosePic = zfileSelectFolderClosePic;
    this.zfileSelectFolderDownPic = zfileSelectFolderDownPic;
    this.zfileSelectFolderRecyclerView = zfileSelectFolderRecyclerView;
    this.zfileSelectFolderTitle = zfileSelectFolderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZfileSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZfileSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root; the manual addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_zfile_select_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZfileSelectFolderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.zfile_select_folder_closePic;
      ImageView zfileSelectFolderClosePic = rootView.findViewById(id);
      if (zfileSelectFolderClosePic == null) {
        break missingId;
      }

      id = R.id.zfile_select_folder_downPic;
      ImageView zfileSelectFolderDownPic = rootView.findViewById(id);
      if (zfileSelectFolderDownPic == null) {
        break missingId;
      }

      id = R.id.zfile_select_folder_recyclerView;
      // The lookup result is cast to the local's type, so the view with this id must be an
      // androidx RecyclerView; any other class fails with ClassCastException rather than the
      // missing-view error.
      RecyclerView zfileSelectFolderRecyclerView = rootView.findViewById(id);
      if (zfileSelectFolderRecyclerView == null) {
        break missingId;
      }

      id = R.id.zfile_select_folder_title;
      TextView zfileSelectFolderTitle = rootView.findViewById(id);
      if (zfileSelectFolderTitle == null) {
        break missingId;
      }

      return new DialogZfileSelectFolderBinding((LinearLayout) rootView, zfileSelectFolderClosePic,
          zfileSelectFolderDownPic, zfileSelectFolderRecyclerView, zfileSelectFolderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
