/*
 * Wraps the dlg_dislike_custom layout, a LinearLayout holding one TTDislikeListView, in a typed
 * holder so callers reach the list without their own lookups. Both inflate overloads end in bind,
 * which checks that the child exists and only then builds the instance. The fields are final, so a
 * binding keeps pointing at the tree it was bound from.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

public final class DlgDislikeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TTDislikeListView lvDislikeCustom;

  private DlgDislikeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TTDislikeListView lvDislikeCustom) {
    this.rootView = rootView;
    this.lvDislikeCustom = lvDislikeCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params while attaching is left to
    // the branch below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDislikeCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one names the missing view.
    int id;
    missingId: {
      id = R.id.lv_dislike_custom;
      TTDislikeListView lvDislikeCustom = rootView.findViewById(R.id.lv_dislike_custom);
      if (lvDislikeCustom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DlgDislikeCustomBinding((LinearLayout) rootView, lvDislikeCustom);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
