/*
 * Holds typed references to the views of the activity_test layout: two buttons, a CameraView and
 * two RelativeLayout containers beneath a LinearLayout root. Either inflate overload reaches bind,
 * which checks every required ID in a fixed order and fails fast on the first one the tree lacks.
 * A returned binding therefore never carries a null field.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import com.otaliastudios.cameraview.CameraView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHD;

  @NonNull
  public final Button btnTake;

  @NonNull
  public final CameraView mCustomCameraView;

  @NonNull
  public final RelativeLayout rlBottonRoot;

  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnHD,
      @NonNull Button btnTake, @NonNull CameraView mCustomCameraView,
      @NonNull RelativeLayout rlBottonRoot, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.btnHD = btnHD;
    this.btnTake = btnTake;
    this.mCustomCameraView = mCustomCameraView;
    this.rlBottonRoot = rlBottonRoot;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no parent layout parameters for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_HD;
      Button btnHD = rootView.findViewById(id);
      if (btnHD == null) {
        break missingId;
      }

      id = R.id.btn_take;
      Button btnTake = rootView.findViewById(id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.mCustomCameraView;
      // findViewById returns a generic type that is cast on assignment. A view with this ID that
      // is not a CameraView therefore fails here with ClassCastException rather than taking the
      // missing-ID path.
      CameraView mCustomCameraView = rootView.findViewById(id);
      if (mCustomCameraView == null) {
        break missingId;
      }

      id = R.id.rl_botton_root;
      RelativeLayout rlBottonRoot = rootView.findViewById(id);
      if (rlBottonRoot == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with ClassCastException, and only after all five lookups have succeeded.
      return new ActivityTestBinding((LinearLayout) rootView, btnHD, btnTake, mCustomCameraView,
          rlBottonRoot, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
