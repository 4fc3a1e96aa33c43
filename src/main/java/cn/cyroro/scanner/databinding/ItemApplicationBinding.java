/*
 * Exposes the item_application layout as typed fields: a RelativeLayout root with a title TextView
 * and a nested RecyclerView. Both inflate overloads end in bind, which resolves the two children
 * in order before constructing, so each field is non-null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ItemApplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mApplicationList;

  @NonNull
  public final TextView tvTitle;

  private ItemApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mApplicationList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mApplicationList = mApplicationList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root, not the parent, is returned. Attaching follows only on
    // request, and that request with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if mApplicationList is missing, id is set at once and tv_title is never searched,
    // even when it is also absent.
    missingId: {
      RecyclerView mApplicationList = rootView.findViewById(R.id.mApplicationList);
      if (mApplicationList == null) {
        id = R.id.mApplicationList;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Both children were found; rootView must itself be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ItemApplicationBinding((RelativeLayout) rootView, mApplicationList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
