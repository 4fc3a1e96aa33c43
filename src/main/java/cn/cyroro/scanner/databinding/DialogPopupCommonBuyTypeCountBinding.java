/*
 * Holds checked, typed references to the twelve child views of the
 * dialog_popup_common_buy_type_count layout, plus its root, so callers can use them without null
 * checks. Either inflate overload builds the view tree and passes it to bind. A caller that
 * already has the tree can call bind directly. bind looks up every id under the root in a fixed
 * order and calls the private constructor only when all twelve are found. The first absent id
 * stops binding with a NullPointerException naming it, so no instance ever holds a partial set of
 * views.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPopupCommonBuyTypeCountBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with its LinearLayout type rather than as a plain View;
   * bind guarantees it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivAddCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSubCount;

  @NonNull
  public final LinearLayout llCountTitle;

  @NonNull
  public final LinearLayout llVipTitle;

  @NonNull
  public final RecyclerView rlPayList;

  @NonNull
  public final RecyclerView rlStoreList;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private DialogPopupCommonBuyTypeCountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivAddCount, @NonNull ImageView ivClose,
      @NonNull ImageView ivSubCount, @NonNull LinearLayout llCountTitle,
      @NonNull LinearLayout llVipTitle, @NonNull RecyclerView rlPayList,
      @NonNull RecyclerView rlStoreList, @NonNull TextView tvAllCount, @NonNull TextView tvCount,
      @NonNull TextView tvMonthCount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAddCount = ivAddCount;
    this.ivClose = ivClose;
    this.ivSubCount = ivSubCount;
    this.llCountTitle = llCountTitle;
    this.llVipTitle = llVipTitle;
    this.rlPayList = rlPayList;
    this.rlStoreList = rlStoreList;
    this.tvAllCount = tvAllCount;
    this.tvCount = tvCount;
    this.tvMonthCount = tvMonthCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupCommonBuyTypeCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached; the caller places it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupCommonBuyTypeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so the inflater returns the
    // layout root itself rather than the parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_popup_common_buy_type_count, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, and the ids are tried in field order.
   * A view found under an id but of another type fails its cast with ClassCastException instead of
   * reaching the null check.
   */
  @NonNull
  public static DialogPopupCommonBuyTypeCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break carries it out. For example, if
      // btn_confirm and iv_add_count are found but iv_close is not, id still holds R.id.iv_close
      // and the message names iv_close.
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_add_count;
      ImageView ivAddCount = (ImageView) rootView.findViewById(id);
      if (ivAddCount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sub_count;
      ImageView ivSubCount = (ImageView) rootView.findViewById(id);
      if (ivSubCount == null) {
        break missingId;
      }

      id = R.id.ll_count_title;
      LinearLayout llCountTitle = (LinearLayout) rootView.findViewById(id);
      if (llCountTitle == null) {
        break missingId;
      }

      id = R.id.ll_vip_title;
      LinearLayout llVipTitle = (LinearLayout) rootView.findViewById(id);
      if (llVipTitle == null) {
        break missingId;
      }

      id = R.id.rl_pay_list;
      RecyclerView rlPayList = (RecyclerView) rootView.findViewById(id);
      if (rlPayList == null) {
        break missingId;
      }

      id = R.id.rl_store_list;
      RecyclerView rlStoreList = (RecyclerView) rootView.findViewById(id);
      if (rlStoreList == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = (TextView) rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_month_count;
      TextView tvMonthCount = (TextView) rootView.findViewById(id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Even with every id present, this cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new DialogPopupCommonBuyTypeCountBinding((LinearLayout) rootView, btnConfirm,
          ivAddCount, ivClose, ivSubCount, llCountTitle, llVipTitle, rlPayList, rlStoreList,
          tvAllCount, tvCount, tvMonthCount, tvPrice);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
