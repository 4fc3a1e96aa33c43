/*
 * Wraps one inflated layout with a FrameLayout root holding a single required RecyclerView. The
 * inflate overloads route into bind, which finds that RecyclerView by id and builds the instance,
 * or throws a NullPointerException naming the id when it is absent.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class LayoutXpopupDocumentBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rlView;

  private LayoutXpopupDocumentBottomBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rlView) {
    this.rootView = rootView;
    this.rlView = rlView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXpopupDocumentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXpopupDocumentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root, not the parent, to cast; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_xpopup_document_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpopupDocumentBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout.
      return new LayoutXpopupDocumentBottomBinding((FrameLayout) rootView, rlView);
    }
    // With one lookup, id here is always rl_view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
