/*
 * Gives typed access to the single title TextView of the feedback tag item layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind. bind finds the title
 * by id and builds the holder, or throws if the title is absent.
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

public final class ItemMemberFeedbackTagBinding implements ViewBinding {
  /**
   * The item's root view, handed out unchanged by getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemMemberFeedbackTagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberFeedbackTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberFeedbackTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater, so the returned view is always the tag root.
    // Attaching happens below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_feedback_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberFeedbackTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The title is the only required child, so this one lookup decides between returning a
      // binding and throwing.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of a type other than RelativeLayout fails at this cast.
      return new ItemMemberFeedbackTagBinding((RelativeLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is converted to its resource name to identify the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
