/*
 * Binds an item_circle_colour tree: a RelativeLayout root holding one circular image from the
 * hdodenhof CircleImageView library. inflate creates the tree and passes its root to bind. bind
 * finds the image by id, casts the root and returns the binding, or throws naming the missing id.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCircleColourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivBg;

  private ItemCircleColourBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleColourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled separately, so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.item_circle_colour, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleColourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // The view with iv_bg must be a CircleImageView; any other type makes this assignment throw
      // ClassCastException.
      CircleImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      return new ItemCircleColourBinding((RelativeLayout) rootView, ivBg);
    }
    // Only iv_bg can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
