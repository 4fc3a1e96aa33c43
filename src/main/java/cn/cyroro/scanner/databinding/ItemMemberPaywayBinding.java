/*
 * Binds the payment method item layout, whose root is a LinearLayout, to two image views and a
 * text view. inflate builds the view tree, attaches it to a parent only on request, and then calls
 * bind. bind checks each child in order: pay type icon, state icon, content text. The first one it
 * cannot find aborts with an exception naming that id. The resulting holder gives callers the
 * three children and the root.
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

public final class ItemMemberPaywayBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The two image fields share the type ImageView, so a swap between them in the layout would not
   * fail any cast. Only the ids tell them apart.
   */
  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvContent;

  private ItemMemberPaywayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayType,
      @NonNull ImageView ivState, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivPayType = ivPayType;
    this.ivState = ivState;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPaywayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached here. With attachToParent true, the
    // root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.item_member_payway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPaywayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step overwrites id before its lookup. That way, whatever step breaks out leaves id
      // pointing at the view that was not found.
      id = R.id.iv_pay_type;
      ImageView ivPayType = rootView.findViewById(id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed. The cast requires the inflated or
      // supplied root to be a LinearLayout.
      return new ItemMemberPaywayBinding((LinearLayout) rootView, ivPayType, ivState, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the state icon is missing, the message carries the resource name of
    // R.id.iv_state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
