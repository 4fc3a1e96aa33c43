/*
 * Binds the crop preview layout: a button, a check box, a crop image layout, a bottom container, a
 * title bar and two text views, all under a LinearLayout root. inflate inflates the layout and
 * calls bind, which looks up seven children by ID in order. It throws a NullPointerException
 * naming the first one that is missing. The llRoot field is not looked up; it is the root view
 * itself, so llRoot and getRoot return the same object.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.daldero.lib.autocrop.view.CropImageLayout;

public final class ActivityCropPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CropImageLayout layoutCropImage;

  @NonNull
  public final LinearLayout llBottomRoot;

  /**
   * Always the same instance as rootView, because bind assigns the root to it rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvReset;

  private ActivityCropPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbSelect, @NonNull CropImageLayout layoutCropImage,
      @NonNull LinearLayout llBottomRoot, @NonNull LinearLayout llRoot,
      @NonNull TitleBarView titleBar, @NonNull TextView tvDescribe, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbSelect = cbSelect;
    this.layoutCropImage = layoutCropImage;
    this.llBottomRoot = llBottomRoot;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
    this.tvDescribe = tvDescribe;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the new root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_crop_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so the error path after the block knows which
    // view failed.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.layout_crop_image;
      CropImageLayout layoutCropImage = rootView.findViewById(id);
      if (layoutCropImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so no null check applies here; a
      // root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new ActivityCropPreviewBinding((LinearLayout) rootView, btnNext, cbSelect,
          layoutCropImage, llBottomRoot, llRoot, titleBar, tvDescribe, tvReset);
    }
    // Example: if tv_describe is missing, btn_next through title_bar were all found, id holds
    // R.id.tv_describe, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
