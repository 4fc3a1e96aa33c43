/*
 * Binds the activity_file_list layout. Its root is a RelativeLayout, so both the cast in bind and
 * the return type of getRoot use RelativeLayout. The four child views, an ImageView, a
 * LinearLayout, a RecyclerView and a title bar, are looked up by ID and stored in final fields
 * once the whole set is found. inflate simply inflates the layout and hands the tree to bind.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityFileListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout only at the constructor call, so a tree with
   * a different root class throws ClassCastException after all four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityFileListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCamera,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.layoutEmpty = layoutEmpty;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the root. Attaching happens solely
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress so a break can report it.
    int id;
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = (ImageView) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = (LinearLayout) rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // This ID is written in camel case, and an error message shows it as mRecyclerView exactly.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFileListBinding((RelativeLayout) rootView, ivCamera, layoutEmpty,
          mRecyclerView, titleBar);
    }
    // Example: if mRecyclerView is absent, iv_camera and layout_empty are found first, the third
    // lookup breaks, and the message ends in id/mRecyclerView; title_bar is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
