/*
 * Holds typed references to the views of the item_vip_equity layout: a RelativeLayout root, a
 * CircleImageView from the circleimageview library and a TextView. The inflate overloads create
 * the tree and call bind, which either returns a binding with both children set or throws naming
 * the first id it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVipEquityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CircleImageView, so the layout must use that class for this id or binding fails
   * with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHook;

  @NonNull
  public final TextView tvContent;

  private ItemVipEquityBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHook,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHook = ivHook;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; adding to it happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipEquityBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // iv_hook is checked before tv_content, so when both are missing the message names iv_hook.
    missingId: {
      id = R.id.iv_hook;
      CircleImageView ivHook = (CircleImageView) rootView.findViewById(id);
      if (ivHook == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new ItemVipEquityBinding((RelativeLayout) rootView, ivHook, tvContent);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
