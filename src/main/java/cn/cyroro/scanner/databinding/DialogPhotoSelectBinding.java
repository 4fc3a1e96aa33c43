/*
 * Wraps dialog_photo_select, a LinearLayout root with three TextViews: albumSelect, cancel and
 * photograph. Both inflate variants route through bind, which requires all three IDs under the
 * root. It returns them in one holder, or throws a NullPointerException carrying the first missing
 * resource name.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumSelect;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView photograph;

  private DialogPhotoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumSelect, @NonNull TextView cancel, @NonNull TextView photograph) {
    this.rootView = rootView;
    this.albumSelect = albumSelect;
    this.cancel = cancel;
    this.photograph = photograph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only provides layout params; a caller asking to
    // attach must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_photo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_select;
      TextView albumSelect = rootView.findViewById(id);
      if (albumSelect == null) {
        break missingId;
      }

      // R.id.cancel is the same resource field that DialogNewConfirmBinding uses, but the lookup
      // stays within this rootView, so the two layouts do not interfere.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.photograph;
      TextView photograph = rootView.findViewById(id);
      if (photograph == null) {
        break missingId;
      }

      // The binding is built only when every lookup succeeded, so each public field is non-null,
      // as annotated.
      return new DialogPhotoSelectBinding((LinearLayout) rootView, albumSelect, cancel, photograph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
