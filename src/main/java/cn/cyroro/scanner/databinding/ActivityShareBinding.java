/*
 * Binds the share layout, whose RelativeLayout root is itself exposed as layoutGroup alongside a
 * RecyclerView and a TextView. inflate builds the tree unattached and defers to bind, which checks
 * the two children by ID before constructing.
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

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutGroup;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvCancel;

  private ActivityShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutGroup, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutGroup = layoutGroup;
    this.mRecyclerView = mRecyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so bind receives the new root. Attaching happens below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root needs no lookup and is cast directly. A root that is not a RelativeLayout throws
      // ClassCastException before any child is checked, and this step can never reach the
      // missing-ID path.
      RelativeLayout layoutGroup = (RelativeLayout) rootView;

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityShareBinding((RelativeLayout) rootView, layoutGroup, mRecyclerView,
          tvCancel);
    }
    // Only two IDs can reach here: mRecyclerView or tv_cancel, whichever is found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
