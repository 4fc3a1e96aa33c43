/*
 * Holds typed references to two containers: the LinearLayout root, also exposed as
 * llShareContainer, and a child LinearLayout llContent. inflate builds the tree from
 * layout_draw_canvas and passes it to bind, which needs only llContent to be found.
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

public final class LayoutDrawCanvasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llShareContainer;

  private LayoutDrawCanvasBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llShareContainer) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llShareContainer = llShareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so its own root comes back; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_draw_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawCanvasBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // Only one ID is looked up, so a missing-view message can only name llContent.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root is reused as llShareContainer, so getRoot and llShareContainer return the same
      // LinearLayout; a root of another type throws ClassCastException here.
      LinearLayout llShareContainer = (LinearLayout) rootView;

      return new LayoutDrawCanvasBinding((LinearLayout) rootView, llContent, llShareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
