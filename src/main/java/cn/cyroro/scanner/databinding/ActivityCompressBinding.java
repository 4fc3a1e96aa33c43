/*
 * Binds the activity_compress layout, exposing two ImageView fields and a TitleBarView found under
 * a LinearLayout root. Inflation and binding follow one path: inflate builds the view tree, then
 * bind looks up btn_compress, btn_decompress and title_bar in that order. bind either returns a
 * binding with every field set or throws on the first id that is absent.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityCompressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCompress;

  @NonNull
  public final ImageView btnDecompress;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCompressBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCompress,
      @NonNull ImageView btnDecompress, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnCompress = btnCompress;
    this.btnDecompress = btnDecompress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout itself;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btn_compress and btn_decompress are found but title_bar is not, id ends as R.id.title_bar,
   * so the exception names title_bar.
   */
  @NonNull
  public static ActivityCompressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_compress;
      ImageView btnCompress = rootView.findViewById(id);
      if (btnCompress == null) {
        break missingId;
      }

      id = R.id.btn_decompress;
      ImageView btnDecompress = rootView.findViewById(id);
      if (btnDecompress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is given a view of another
      // type.
      return new ActivityCompressBinding((LinearLayout) rootView, btnCompress, btnDecompress,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
