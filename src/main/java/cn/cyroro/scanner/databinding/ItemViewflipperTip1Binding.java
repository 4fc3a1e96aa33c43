/*
 * Wraps the item_viewflipper_tip_1 layout, whose root is a single TextView with no child views to
 * look up. The inflate overloads create the view and pass it to bind, which only checks the view
 * for null and casts it to TextView.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import java.util.Objects;

public final class ItemViewflipperTip1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemViewflipperTip1Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewflipperTip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewflipperTip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; the view is added to it afterward only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_viewflipper_tip_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewflipperTip1Binding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException carrying the text rootView, before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // With no children to find, the only other failure is ClassCastException when the view is not
    // a TextView.
    return new ItemViewflipperTip1Binding((TextView) rootView);
  }
}
