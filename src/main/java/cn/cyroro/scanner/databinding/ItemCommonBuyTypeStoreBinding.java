/*
 * Wraps the item_common_buy_type_store layout in a holder whose public fields reach its root and
 * two text views without repeated lookups. Either inflate overload ends in bind, and callers with
 * an already inflated view can call bind directly. bind looks up each child by id and either
 * builds the holder or throws, naming the first id it could not find.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemCommonBuyTypeStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root, not through a lookup, so no child
   * with a matching id is required.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final TextView tvText;

  private ItemCommonBuyTypeStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvTable, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvTable = tvTable;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBuyTypeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBuyTypeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_buy_type_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBuyTypeStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_table;
      TextView tvTable = rootView.findViewById(id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemCommonBuyTypeStoreBinding((RelativeLayout) rootView, rlRoot, tvTable, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
