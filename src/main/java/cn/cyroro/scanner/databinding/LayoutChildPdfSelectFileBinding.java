/*
 * Holds typed references to the views of one file row: a more button, an icon, a date text and a
 * name text. Either inflate overload builds the tree from layout_child_pdf_select_file and passes
 * its root to bind, which finds each child by ID and throws if one is absent. getRoot and
 * rlFileRoot return the same RelativeLayout.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class LayoutChildPdfSelectFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnFileMore;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final RelativeLayout rlFileRoot;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  private LayoutChildPdfSelectFileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnFileMore, @NonNull ImageView ivFileIcon,
      @NonNull RelativeLayout rlFileRoot, @NonNull TextView tvFileDate,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnFileMore = btnFileMore;
    this.ivFileIcon = ivFileIcon;
    this.rlFileRoot = rlFileRoot;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildPdfSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static LayoutChildPdfSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while
    // parent still shapes its layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_child_pdf_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildPdfSelectFileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // A null lookup breaks to the throw below with id still set, so the first missing view in this
    // order is reported: if tv_file_date and tv_file_name are both absent, the message names
    // tv_file_date.
    missingId: {
      id = R.id.btn_file_more;
      AppCompatImageButton btnFileMore = rootView.findViewById(id);
      if (btnFileMore == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      // The root itself is rlFileRoot, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rlFileRoot = (RelativeLayout) rootView;

      id = R.id.tv_file_date;
      TextView tvFileDate = rootView.findViewById(id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      return new LayoutChildPdfSelectFileBinding((RelativeLayout) rootView, btnFileMore, ivFileIcon,
          rlFileRoot, tvFileDate, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
