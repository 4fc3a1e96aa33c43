/*
 * Binds the activity_compress_list layout, giving callers a TextView, a RecyclerView and a
 * TitleBarView from under a LinearLayout root. Both inflate overloads end in bind, so a binding
 * exists only if all three ids resolve. Otherwise a NullPointerException names the first missing
 * id.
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

public final class ActivityCompressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCompress;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCompressListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCompress, @NonNull RecyclerView rlvList,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnCompress = btnCompress;
    this.rlvList = rlvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_compress;
      // The id btn_compress is read here as a TextView, while the compress binding reads the same
      // id name as an ImageView. Each binding therefore depends on the view type its own layout
      // declares.
      TextView btnCompress = rootView.findViewById(id);
      if (btnCompress == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCompressListBinding((LinearLayout) rootView, btnCompress, rlvList,
          titleBar);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
