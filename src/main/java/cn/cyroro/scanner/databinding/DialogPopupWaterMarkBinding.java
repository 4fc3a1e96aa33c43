/*
 * Binds the watermark dialog layout to typed fields: two TickSeekBar controls, two buttons, a text
 * input, a RecyclerView and two TextViews. Both inflate methods end in bind, which also accepts a
 * root inflated elsewhere. bind finds the eight views by id in field order and constructs the
 * instance only if all are present; the first absent id is reported in a NullPointerException. No
 * listeners or values are set here, so callers wire up the controls after binding.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import com.warkiz.tickseekbar.TickSeekBar;

/**
 * A view binding class for the layout file
 * dialog_popup_water_mark.xml.
 */
public final class DialogPopupWaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TickSeekBar barWaterAlpha;

  @NonNull
  public final TickSeekBar barWaterSize;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etWaterStr;

  @NonNull
  public final RecyclerView rlvColor;

  @NonNull
  public final TextView tvWaterAlpha;

  @NonNull
  public final TextView tvWaterSize;

  /**
   * Only bind calls this, after every view has been found, so none of the stored references is
   * null.
   */
  private DialogPopupWaterMarkBinding(@NonNull LinearLayout rootView,
      @NonNull TickSeekBar barWaterAlpha, @NonNull TickSeekBar barWaterSize,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etWaterStr,
      @NonNull RecyclerView rlvColor, @NonNull TextView tvWaterAlpha,
      @NonNull TextView tvWaterSize) {
    this.rootView = rootView;
    this.barWaterAlpha = barWaterAlpha;
    this.barWaterSize = barWaterSize;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etWaterStr = etWaterStr;
    this.rlvColor = rlvColor;
    this.tvWaterAlpha = tvWaterAlpha;
    this.tvWaterSize = tvWaterSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; parent, when
    // given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_popup_water_mark, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupWaterMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the view that was not
    // found; for example, a missing btn_confirm stops at the fourth lookup with id equal to
    // R.id.btn_confirm.
    missingId: {
      id = R.id.bar_water_alpha;
      TickSeekBar barWaterAlpha = rootView.findViewById(id);
      if (barWaterAlpha == null) {
        break missingId;
      }

      id = R.id.bar_water_size;
      TickSeekBar barWaterSize = rootView.findViewById(id);
      if (barWaterSize == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_water_str;
      EditText etWaterStr = rootView.findViewById(id);
      if (etWaterStr == null) {
        break missingId;
      }

      id = R.id.rlv_color;
      RecyclerView rlvColor = rootView.findViewById(id);
      if (rlvColor == null) {
        break missingId;
      }

      id = R.id.tv_water_alpha;
      TextView tvWaterAlpha = rootView.findViewById(id);
      if (tvWaterAlpha == null) {
        break missingId;
      }

      id = R.id.tv_water_size;
      TextView tvWaterSize = rootView.findViewById(id);
      if (tvWaterSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPopupWaterMarkBinding((LinearLayout) rootView, barWaterAlpha, barWaterSize,
          btnCancel, btnConfirm, etWaterStr, rlvColor, tvWaterAlpha, tvWaterSize);
    }
    // Converts the failing id to its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
