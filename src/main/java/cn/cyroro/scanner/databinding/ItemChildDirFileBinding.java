/*
 * Binds an item_child_dir_file row holding a file-name text and two text views used as open and
 * share controls, under a RelativeLayout root. Both inflate overloads create the tree and pass its
 * root to bind. bind looks up btn_child_open, btn_child_share and tv_child_file in that order,
 * then builds the immutable binding.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemChildDirFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnChildOpen;

  @NonNull
  public final TextView btnChildShare;

  @NonNull
  public final TextView tvChildFile;

  private ItemChildDirFileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnChildOpen, @NonNull TextView btnChildShare,
      @NonNull TextView tvChildFile) {
    this.rootView = rootView;
    this.btnChildOpen = btnChildOpen;
    this.btnChildShare = btnChildShare;
    this.tvChildFile = tvChildFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDirFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildDirFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root proper layout params while leaving insertion
    // to the check below; bind therefore always sees the row root.
    View root = inflater.inflate(R.layout.item_child_dir_file, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildDirFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_child_open;
      // Both button fields are typed TextView. A view with this id of another type makes the
      // assignment throw ClassCastException.
      TextView btnChildOpen = rootView.findViewById(id);
      if (btnChildOpen == null) {
        break missingId;
      }

      id = R.id.btn_child_share;
      TextView btnChildShare = rootView.findViewById(id);
      if (btnChildShare == null) {
        break missingId;
      }

      id = R.id.tv_child_file;
      TextView tvChildFile = rootView.findViewById(id);
      if (tvChildFile == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item root is not a RelativeLayout.
      return new ItemChildDirFileBinding((RelativeLayout) rootView, btnChildOpen, btnChildShare,
          tvChildFile);
    }
    // For example, if only tv_child_file is absent, both button lookups succeed and id ends as
    // R.id.tv_child_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
