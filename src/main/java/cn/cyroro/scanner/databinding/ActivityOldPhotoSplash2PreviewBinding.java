/*
 * Binds the activity_old_photo_splash2_preview layout, finding a Button, two ImageViews and a
 * TitleBarView by id under a LinearLayout root. Callers get an instance from inflate or bind. bind
 * is the single caller of the constructor and either returns a binding with all four views or
 * throws naming the first missing id.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityOldPhotoSplash2PreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a Button, so the view with this id must be a Button or a subclass, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final ImageView ivPhotoSwitch;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private and unchecked; bind passes it only non-null views.
   */
  private ActivityOldPhotoSplash2PreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComfirm, @NonNull ImageView ivPhotoPreview,
      @NonNull ImageView ivPhotoSwitch, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.ivPhotoPreview = ivPhotoPreview;
    this.ivPhotoSwitch = ivPhotoSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldPhotoSplash2PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldPhotoSplash2PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; parent is consulted only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_old_photo_splash2_preview, parent, false);
    if (attachToParent) {
      // Dereferences parent, so this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldPhotoSplash2PreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order btn_comfirm, iv_photo_preview, iv_photo_switch, title_bar.
    // If iv_photo_switch is missing, for instance, the first two succeed, id is left at
    // iv_photo_switch and control jumps past the return.
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.iv_photo_switch;
      ImageView ivPhotoSwitch = rootView.findViewById(id);
      if (ivPhotoSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only with all four views in hand. The root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityOldPhotoSplash2PreviewBinding((LinearLayout) rootView, btnComfirm,
          ivPhotoPreview, ivPhotoSwitch, titleBar);
    }
    // Only a break reaches this point. Only the first missing id is reported, as a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
