/*
 * Binds the activity_use_app layout to a TitleBarView and two TextViews found under a LinearLayout
 * root. inflate builds the tree, and bind resolves title_bar, tv_add_use and tv_download_use in
 * that order before constructing the binding.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityUseAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAddUse;

  @NonNull
  public final TextView tvDownloadUse;

  private ActivityUseAppBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvAddUse, @NonNull TextView tvDownloadUse) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAddUse = tvAddUse;
    this.tvDownloadUse = tvDownloadUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form delegates with a null parent and no attaching. The returned root
   * therefore has no parent, and placing it is left to the caller.
   */
  @NonNull
  public static ActivityUseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_use_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseAppBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves its ID in id, and getResourceName turns that into a readable name for
    // the NullPointerException. A message ending in id/tv_add_use, for example, points straight at
    // the absent element.
    missingId: {
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_use;
      TextView tvAddUse = rootView.findViewById(id);
      if (tvAddUse == null) {
        break missingId;
      }

      id = R.id.tv_download_use;
      TextView tvDownloadUse = rootView.findViewById(id);
      if (tvDownloadUse == null) {
        break missingId;
      }

      return new ActivityUseAppBinding((LinearLayout) rootView, titleBar, tvAddUse, tvDownloadUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
