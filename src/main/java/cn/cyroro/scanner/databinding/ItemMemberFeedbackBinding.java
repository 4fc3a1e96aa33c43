/*
 * Binds the member feedback item layout, exposing an avatar image, its RelativeLayout container, a
 * FlowLayout from the com.zhy library and three text views. inflate builds the tree and delegates
 * to bind. bind resolves the six children one after another by id, and the constructor only runs
 * once every one is present. The RelativeLayout root is reached only through getRoot.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import com.zhy.view.flowlayout.FlowLayout;

public final class ItemMemberFeedbackBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout layoutAvatar;

  /**
   * Typed as the library's FlowLayout, so any view with this id in the layout must be that class
   * or a subclass, or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final FlowLayout mFlowLayout;

  @NonNull
  public final TextView tvAutograph;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ItemMemberFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RelativeLayout layoutAvatar,
      @NonNull FlowLayout mFlowLayout, @NonNull TextView tvAutograph, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.mFlowLayout = mFlowLayout;
    this.tvAutograph = tvAutograph;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params while
    // still returning the item root. A null parent is only acceptable when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_member_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Six lookups run in a fixed order: avatar, avatar container, flow layout, autograph,
      // description, title. The first null stops the chain, so a layout missing several of these
      // reports only the earliest one in that order.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      // The generic findViewById casts to the variable's type. If a view with this id exists but
      // is not a RelativeLayout, a ClassCastException is thrown rather than the missing-view
      // error.
      RelativeLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.mFlowLayout;
      FlowLayout mFlowLayout = rootView.findViewById(id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_autograph;
      TextView tvAutograph = rootView.findViewById(id);
      if (tvAutograph == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six references are non-null, which keeps the @NonNull promise on
      // every public field.
      return new ItemMemberFeedbackBinding((RelativeLayout) rootView, ivAvatar, layoutAvatar,
          mFlowLayout, tvAutograph, tvDes, tvTitle);
    }
    // The id left over from the failed step is converted to its resource name for the message. For
    // example, a missing description view would be reported under the name of R.id.tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
