/*
 * Binds an item_common_buy_type_pay row with a LinearLayout root, a pay icon, a selection image
 * and a pay-name text. inflate builds the tree, attaches it only on request, and hands its root to
 * bind. bind resolves the children by id in the order iv_pay_icon, iv_pay_select, tv_pay_name.
 * llRoot is not looked up: it is the root cast to LinearLayout, so it is the same object getRoot()
 * returns.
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

public final class ItemCommonBuyTypePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivPaySelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPayName;

  private ItemCommonBuyTypePayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayIcon, @NonNull ImageView ivPaySelect,
      @NonNull LinearLayout llRoot, @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.ivPayIcon = ivPayIcon;
    this.ivPaySelect = ivPaySelect;
    this.llRoot = llRoot;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBuyTypePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBuyTypePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so the root gets layout params, while bind still
    // receives the row root and not the parent.
    View root = inflater.inflate(R.layout.item_common_buy_type_pay, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBuyTypePayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = rootView.findViewById(id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_select;
      ImageView ivPaySelect = rootView.findViewById(id);
      if (ivPaySelect == null) {
        break missingId;
      }

      // The cast sits between the lookups. A non-LinearLayout root throws ClassCastException only
      // after both images are found, and before tv_pay_name is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_pay_name;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts see the same object, so llRoot
      // and rootView always match.
      return new ItemCommonBuyTypePayBinding((LinearLayout) rootView, ivPayIcon, ivPaySelect,
          llRoot, tvPayName);
    }
    // For example, with tv_pay_name absent, both image lookups and the root cast succeed, and id
    // ends as R.id.tv_pay_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
