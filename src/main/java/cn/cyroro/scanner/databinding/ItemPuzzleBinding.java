/*
 * Binds the puzzle item layout: a photo ImageView and rlRoot, which is the RelativeLayout root
 * itself. The inflate overloads build the tree and hand it to bind. bind looks up the photo by id
 * and reuses the root for rlRoot. The photo therefore decides whether bind succeeds, while a root
 * of the wrong type fails at the cast instead.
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

/**
 * 拼图
 *
 */
public final class ItemPuzzleBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The same object as rootView, exposed publicly so callers can adjust the item container
   * directly.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ItemPuzzleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params are used. The explicit addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only lookup by id in this binding. The second field is taken from the root and cannot
      // be missing.
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root is used in place of a child lookup, which is why this step has no null check.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemPuzzleBinding((RelativeLayout) rootView, ivPhoto, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Since only the photo is looked up, this always reports the resource name of R.id.iv_photo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
