/*
 * Binds the activity_base layout, whose LinearLayout root must hold a FrameLayout with the ID
 * view_content. inflate creates the tree and passes it to bind. bind looks up that one child and
 * returns a binding that holds both views, or throws a NullPointerException naming the missing ID.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. The root is attached below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.view_content;
      FrameLayout viewContent = (FrameLayout) rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // Casting rootView assumes a LinearLayout at the top of the layout.
      return new ActivityBaseBinding((LinearLayout) rootView, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
