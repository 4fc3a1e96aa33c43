/*
 * Gives typed access to the views of layout activity_pdf_watermark under a LinearLayout root. It
 * binds nine views: a LinearLayout, a TextView, an EditText, a RecyclerView, a TitleBarView, two
 * TextViews, and two BubbleSeekBars from the com.xw.repo library. Five of the IDs (btn_add_more,
 * btn_confirm, et_input, rlv_file and title_bar) are the same ones ActivityPdfRearrangesBinding
 * looks up. inflate builds the tree and passes the root to bind, which resolves all nine IDs in
 * order. bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.xw.repo.BubbleSeekBar;

public final class ActivityPdfWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddMore;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rlvFile;

  @NonNull
  public final BubbleSeekBar sbPdfAlpha;

  @NonNull
  public final BubbleSeekBar sbPdfSize;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPdfAlpha;

  @NonNull
  public final TextView tvPdfSize;

  private ActivityPdfWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddMore, @NonNull TextView btnConfirm, @NonNull EditText etInput,
      @NonNull RecyclerView rlvFile, @NonNull BubbleSeekBar sbPdfAlpha,
      @NonNull BubbleSeekBar sbPdfSize, @NonNull TitleBarView titleBar,
      @NonNull TextView tvPdfAlpha, @NonNull TextView tvPdfSize) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.rlvFile = rlvFile;
    this.sbPdfAlpha = sbPdfAlpha;
    this.sbPdfSize = sbPdfSize;
    this.titleBar = titleBar;
    this.tvPdfAlpha = tvPdfAlpha;
    this.tvPdfSize = tvPdfSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater size the root from it without attaching. addView
    // attaches by hand afterwards, and throws if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfWatermarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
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

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlv_file;
      RecyclerView rlvFile = rootView.findViewById(id);
      if (rlvFile == null) {
        break missingId;
      }

      // The seek bars are checked in alphabetical position among the other IDs. If several views
      // are absent, only the first in this order, for example sb_pdf_alpha before tv_pdf_size, is
      // reported.
      id = R.id.sb_pdf_alpha;
      BubbleSeekBar sbPdfAlpha = rootView.findViewById(id);
      if (sbPdfAlpha == null) {
        break missingId;
      }

      id = R.id.sb_pdf_size;
      BubbleSeekBar sbPdfSize = rootView.findViewById(id);
      if (sbPdfSize == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pdf_alpha;
      TextView tvPdfAlpha = rootView.findViewById(id);
      if (tvPdfAlpha == null) {
        break missingId;
      }

      id = R.id.tv_pdf_size;
      TextView tvPdfSize = rootView.findViewById(id);
      if (tvPdfSize == null) {
        break missingId;
      }

      // Reached only after all nine lookups; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityPdfWatermarkBinding((LinearLayout) rootView, btnAddMore, btnConfirm,
          etInput, rlvFile, sbPdfAlpha, sbPdfSize, titleBar, tvPdfAlpha, tvPdfSize);
    }
    // getResourceName expands the failing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
