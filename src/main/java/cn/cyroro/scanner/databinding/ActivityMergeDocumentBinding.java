/*
 * Binds the activity_merge_document layout by finding five child views by id under its
 * LinearLayout root and holding them in public final fields. Both inflate overloads funnel into
 * bind, which is the only path to the private constructor. As a result a returned binding never
 * holds a null view, and a missing id makes bind throw instead.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityMergeDocumentBinding implements ViewBinding {
  /**
   * Root given to bind, cast to LinearLayout there and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMergePhoto;

  @NonNull
  public final TextView tvMore;

  private ActivityMergeDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleBarView titleBar, @NonNull TextView tvDelete,
      @NonNull TextView tvMergePhoto, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvMergePhoto = tvMergePhoto;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind expects.
    // parent, when given, only supplies layout params until it is attached below.
    View root = inflater.inflate(R.layout.activity_merge_document, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id on the first view not found. For
    // example, if tv_merge_photo is absent, the two views before it are found and the message
    // names tv_merge_photo.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_merge_photo;
      TextView tvMergePhoto = rootView.findViewById(id);
      if (tvMergePhoto == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityMergeDocumentBinding((LinearLayout) rootView, rvList, titleBar, tvDelete,
          tvMergePhoto, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
