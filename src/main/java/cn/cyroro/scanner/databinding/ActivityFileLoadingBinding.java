/*
 * Holds typed references to eight child views of the activity_file_loading layout, all under a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by ID and either returns a fully populated instance or throws, naming the first ID it
 * could not find. Every field is final and set once, so a binding always reflects the tree it was
 * built from.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityFileLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnFileOpen;

  @NonNull
  public final AppCompatTextView btnFileShare;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final AVLoadingIndicatorView ivLoadingView;

  @NonNull
  public final LinearLayout llLoadingSuccess;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvFileText;

  /**
   * Private so that instances come only from bind, which has already ruled out null arguments.
   */
  private ActivityFileLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnFileOpen,
      @NonNull AppCompatTextView btnFileShare, @NonNull ImageView ivFileIcon,
      @NonNull AVLoadingIndicatorView ivLoadingView, @NonNull LinearLayout llLoadingSuccess,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvFileText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFileOpen = btnFileOpen;
    this.btnFileShare = btnFileShare;
    this.ivFileIcon = ivFileIcon;
    this.ivLoadingView = ivLoadingView;
    this.llLoadingSuccess = llLoadingSuccess;
    this.rlTitle = rlTitle;
    this.tvFileText = tvFileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and attaching
    // happens through addView below. Passing true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_file_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileLoadingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Any null lookup breaks out to the error path below. Lookups run in a fixed order, so if
    // btn_close and tv_file_text are both absent, only btn_close is reported.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = (AppCompatImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_file_open;
      AppCompatTextView btnFileOpen = (AppCompatTextView) rootView.findViewById(id);
      if (btnFileOpen == null) {
        break missingId;
      }

      id = R.id.btn_file_share;
      AppCompatTextView btnFileShare = (AppCompatTextView) rootView.findViewById(id);
      if (btnFileShare == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = (ImageView) rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_view;
      AVLoadingIndicatorView ivLoadingView = (AVLoadingIndicatorView) rootView.findViewById(id);
      if (ivLoadingView == null) {
        break missingId;
      }

      id = R.id.ll_loading_success;
      LinearLayout llLoadingSuccess = (LinearLayout) rootView.findViewById(id);
      if (llLoadingSuccess == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_text;
      TextView tvFileText = (TextView) rootView.findViewById(id);
      if (tvFileText == null) {
        break missingId;
      }

      // Throws ClassCastException if the top element of the layout is not a LinearLayout.
      return new ActivityFileLoadingBinding((LinearLayout) rootView, btnClose, btnFileOpen,
          btnFileShare, ivFileIcon, ivLoadingView, llLoadingSuccess, rlTitle, tvFileText);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
