/*
 * Binds the add-more and confirm controls, the file list and the title bar of the
 * activity_pdf_merge layout to typed fields. The inflate overloads create the layout and pass its
 * root to bind. bind resolves btn_add_more, btn_confirm, rlv_file and title_bar in order, and one
 * missing view stops binding with a NullPointerException that names it.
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

/**
 * Has the same ids as the compress binding minus sb_pdf_level and tv_pdf_size, but its lookups are
 * confined to its own layout's root.
 */
public final class ActivityPdfMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddMore;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rlvFile;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityPdfMergeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddMore, @NonNull TextView btnConfirm,
      @NonNull RecyclerView rlvFile, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnConfirm = btnConfirm;
    this.rlvFile = rlvFile;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching happens in the next step so that
    // bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_pdf_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_more;
      LinearLayout btnAddMore = rootView.findViewById(id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rlv_file;
      RecyclerView rlvFile = rootView.findViewById(id);
      if (rlvFile == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The fields are final, so these
      // references never change afterwards.
      return new ActivityPdfMergeBinding((LinearLayout) rootView, btnAddMore, btnConfirm, rlvFile,
          titleBar);
    }
    // Example: if btn_confirm is absent, the break leaves id as R.id.btn_confirm, and rlv_file and
    // title_bar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
