/*
 * Binds an item_color tree with a color image inside a RelativeLayout root. bind looks up only
 * iv_color. layoutBg is the root itself cast to RelativeLayout, so layoutBg and getRoot() are one
 * object. inflate creates the tree, optionally attaches it, and relies on bind for validation.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final RelativeLayout layoutBg;

  private ItemColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivColor,
      @NonNull RelativeLayout layoutBg) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.layoutBg = layoutBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; the parent supplies only layout
    // params.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      // This cast comes after the image check, so a missing iv_color is reported before any
      // ClassCastException from a wrong root type.
      RelativeLayout layoutBg = (RelativeLayout) rootView;

      return new ItemColorBinding((RelativeLayout) rootView, ivColor, layoutBg);
    }
    // iv_color is the only id looked up, so it is the only one this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
