/*
 * Binds an item_child_member_iap block with a LinearLayout root, two icons, two text lines and a
 * title. inflate builds and optionally attaches the tree, then bind checks five children by id in
 * a fixed order and throws on the first one absent. llChildRoot is the root itself cast to
 * LinearLayout, so it and getRoot() are the same object. The fields tvChildIcon1 and tvChildIcon2
 * are ImageView despite the tv prefix.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemChildMemberIapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChildRoot;

  @NonNull
  public final ImageView tvChildIcon1;

  @NonNull
  public final ImageView tvChildIcon2;

  @NonNull
  public final TextView tvChildText1;

  @NonNull
  public final TextView tvChildText2;

  @NonNull
  public final TextView tvChildTitle;

  private ItemChildMemberIapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChildRoot, @NonNull ImageView tvChildIcon1,
      @NonNull ImageView tvChildIcon2, @NonNull TextView tvChildText1,
      @NonNull TextView tvChildText2, @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.llChildRoot = llChildRoot;
    this.tvChildIcon1 = tvChildIcon1;
    this.tvChildIcon2 = tvChildIcon2;
    this.tvChildText1 = tvChildText1;
    this.tvChildText2 = tvChildText2;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMemberIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMemberIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item's own root, not the parent.
    View root = inflater.inflate(R.layout.item_child_member_iap, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMemberIapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is assigned. A non-LinearLayout root fails
      // with ClassCastException, and no id is ever reported. id is still assigned before every
      // break below, so the read after the block is definitely assigned.
      LinearLayout llChildRoot = (LinearLayout) rootView;

      id = R.id.tv_child_icon1;
      // Each lookup's result is cast to the declared type. An id on a view of another type throws
      // ClassCastException, not the missing-view error.
      ImageView tvChildIcon1 = rootView.findViewById(id);
      if (tvChildIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_child_icon2;
      ImageView tvChildIcon2 = rootView.findViewById(id);
      if (tvChildIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_child_text1;
      TextView tvChildText1 = rootView.findViewById(id);
      if (tvChildText1 == null) {
        break missingId;
      }

      id = R.id.tv_child_text2;
      TextView tvChildText2 = rootView.findViewById(id);
      if (tvChildText2 == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts refer to the same object, so the two root
      // references always match.
      return new ItemChildMemberIapBinding((LinearLayout) rootView, llChildRoot, tvChildIcon1,
          tvChildIcon2, tvChildText1, tvChildText2, tvChildTitle);
    }
    // For example, with tv_child_text2 absent, the three earlier lookups succeed and id is
    // R.id.tv_child_text2; tv_child_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
