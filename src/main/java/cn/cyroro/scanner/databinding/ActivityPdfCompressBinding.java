/*
 * Binds the six views of the activity_pdf_compress layout, among them a BubbleSeekBar, a file list
 * and two text views, to typed fields. inflate creates the layout and hands its root to bind,
 * which checks btn_add_more, btn_confirm, rlv_file, sb_pdf_level, title_bar and tv_pdf_size in
 * that order. An instance exists only when all six are found, and the first missing id ends
 * binding with a NullPointerException.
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

import com.xw.repo.BubbleSeekBar;

public final class ActivityPdfCompressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddMore;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rlvFile;

  @NonNull
  public final BubbleSeekBar sbPdfLevel;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPdfSize;

  /**
   * Private and reached only from bind, after each argument has been checked for null.
   */
  private ActivityPdfCompressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddMore, @NonNull TextView btnConfirm,
      @NonNull RecyclerView rlvFile, @NonNull BubbleSeekBar sbPdfLevel,
      @NonNull TitleBarView titleBar, @NonNull TextView tvPdfSize) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnConfirm = btnConfirm;
    this.rlvFile = rlvFile;
    this.sbPdfLevel = sbPdfLevel;
    this.titleBar = titleBar;
    this.tvPdfSize = tvPdfSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_compress, parent, false);
    // A non-null parent is needed whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfCompressBinding bind(@NonNull View rootView) {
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

      id = R.id.sb_pdf_level;
      // findViewById is generic, so its result is cast to BubbleSeekBar on assignment. A view with
      // this id of another type would throw ClassCastException here.
      BubbleSeekBar sbPdfLevel = rootView.findViewById(id);
      if (sbPdfLevel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pdf_size;
      TextView tvPdfSize = rootView.findViewById(id);
      if (tvPdfSize == null) {
        break missingId;
      }

      return new ActivityPdfCompressBinding((LinearLayout) rootView, btnAddMore, btnConfirm, rlvFile,
          sbPdfLevel, titleBar, tvPdfSize);
    }
    // Example: a layout that has the first four views but lacks title_bar breaks out with id set
    // to R.id.title_bar, so tv_pdf_size is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
