/*
 * Binds the list, title bar and save text of the activity_pdf_converter_img layout to typed
 * fields. Each inflate overload ends in bind, which looks up rl_list, title_bar and tv_save in
 * that order and throws at the first one that findViewById cannot find.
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

public final class ActivityPdfConverterImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * A TextView. The binding only holds the reference, so any click handling belongs to the caller.
   */
  @NonNull
  public final TextView tvSave;

  private ActivityPdfConverterImgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlList, @NonNull TitleBarView titleBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfConverterImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfConverterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_converter_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfConverterImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // All three lookups returned non-null views. The root itself is cast, so its layout element
      // must be a LinearLayout.
      return new ActivityPdfConverterImgBinding((LinearLayout) rootView, rlList, titleBar, tvSave);
    }
    // Example: with rl_list and title_bar present but tv_save absent, id ends as R.id.tv_save and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
