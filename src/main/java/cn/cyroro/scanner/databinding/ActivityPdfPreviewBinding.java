/*
 * Gives typed access to the views of layout activity_pdf_preview. Either inflate overload turns
 * the layout into a view tree and passes its root to bind. bind looks up six views by ID in a
 * fixed order. If all six are found, it wraps them with the root in a new instance. Otherwise it
 * throws a NullPointerException that names the first ID it could not find. The fields are final
 * and set once by the private constructor, so a binding never changes which views it refers to.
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

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvListIndex;

  @NonNull
  public final TextView tvPdfPageSetting;

  @NonNull
  public final TextView tvPdfWaterMark;

  private ActivityPdfPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llShare,
      @NonNull RecyclerView rvList, @NonNull TitleBarView titleBar, @NonNull TextView tvListIndex,
      @NonNull TextView tvPdfPageSetting, @NonNull TextView tvPdfWaterMark) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvListIndex = tvListIndex;
    this.tvPdfPageSetting = tvPdfPageSetting;
    this.tvPdfWaterMark = tvPdfWaterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, cast to LinearLayout; each of the six fields was found
    // at or beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is attached nowhere and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can still build layout
    // params from it, while the returned root stays the inflated view rather than the parent.
    // Attaching is then done by hand, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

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

      id = R.id.tv_list_index;
      TextView tvListIndex = rootView.findViewById(id);
      if (tvListIndex == null) {
        break missingId;
      }

      id = R.id.tv_pdf_page_setting;
      TextView tvPdfPageSetting = rootView.findViewById(id);
      if (tvPdfPageSetting == null) {
        break missingId;
      }

      id = R.id.tv_pdf_water_mark;
      TextView tvPdfWaterMark = rootView.findViewById(id);
      if (tvPdfWaterMark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityPdfPreviewBinding((LinearLayout) rootView, llShare, rvList, titleBar,
          tvListIndex, tvPdfPageSetting, tvPdfWaterMark);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
