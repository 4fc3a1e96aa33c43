/*
 * Gives typed access to the views of layout activity_pdf_preview_setting under a LinearLayout
 * root: two RelativeLayouts, a SwitchButton from the com.suke.widget library, a TitleBarView and
 * two TextViews. inflate builds the view tree and forwards its root to bind. bind resolves the six
 * IDs in declaration order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException carrying the full resource name of the first missing ID. Callers read the
 * public final fields instead of calling findViewById themselves.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.suke.widget.SwitchButton;

public final class ActivityPdfPreviewSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLayoutOrientation;

  @NonNull
  public final RelativeLayout rlLayoutPageSize;

  @NonNull
  public final SwitchButton switchView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPdfPageOrientation;

  @NonNull
  public final TextView tvPdfPageSize;

  private ActivityPdfPreviewSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLayoutOrientation, @NonNull RelativeLayout rlLayoutPageSize,
      @NonNull SwitchButton switchView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvPdfPageOrientation, @NonNull TextView tvPdfPageSize) {
    this.rootView = rootView;
    this.rlLayoutOrientation = rlLayoutOrientation;
    this.rlLayoutPageSize = rlLayoutPageSize;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvPdfPageOrientation = tvPdfPageOrientation;
    this.tvPdfPageSize = tvPdfPageSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView attaches afterwards so that
    // bind receives the inflated view itself.
    View root = inflater.inflate(R.layout.activity_pdf_preview_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rl_layout_orientation;
      RelativeLayout rlLayoutOrientation = rootView.findViewById(id);
      if (rlLayoutOrientation == null) {
        break missingId;
      }

      id = R.id.rl_layout_page_size;
      RelativeLayout rlLayoutPageSize = rootView.findViewById(id);
      if (rlLayoutPageSize == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to SwitchButton casts it. A view of
      // another class at switch_view throws ClassCastException instead of reaching the null check.
      id = R.id.switch_view;
      SwitchButton switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pdf_page_orientation;
      TextView tvPdfPageOrientation = rootView.findViewById(id);
      if (tvPdfPageOrientation == null) {
        break missingId;
      }

      id = R.id.tv_pdf_page_size;
      TextView tvPdfPageSize = rootView.findViewById(id);
      if (tvPdfPageSize == null) {
        break missingId;
      }

      // All six lookups succeeded here, so every @NonNull field holds a real view.
      return new ActivityPdfPreviewSettingBinding((LinearLayout) rootView, rlLayoutOrientation,
          rlLayoutPageSize, switchView, titleBar, tvPdfPageOrientation, tvPdfPageSize);
    }
    // Only a break reaches this point, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
