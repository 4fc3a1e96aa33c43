/*
 * Gives typed access to the two child views of layout activity_pdf_preview_page_size, a
 * RecyclerView and a TitleBarView, under a LinearLayout root. inflate builds the tree and calls
 * bind. bind checks rlv_list first and title_bar second, and throws a NullPointerException naming
 * whichever is missing first.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityPdfPreviewPageSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityPdfPreviewPageSizeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvList, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.rlvList = rlvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. When attachToParent
    // is true, addView then places the root in the parent, and a null parent throws there.
    View root = inflater.inflate(R.layout.activity_pdf_preview_page_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewPageSizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // IDs are checked in alphabetical order; the order only decides which ID is reported when
      // both are absent.
      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when both lookups found a view; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityPdfPreviewPageSizeBinding((LinearLayout) rootView, rlvList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
