/*
 * Holds typed references to an error image, reload and title texts, and two LinearLayout sections,
 * layout_error and layout_loading, under a LinearLayout root. inflate builds the tree from
 * layout_error and passes it to bind, which finds all five children by ID. None of the fields is
 * bound to the root by a cast alone, so each one needs its own ID in the layout.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorReload;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutLoading;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage,
      @NonNull TextView errorReload, @NonNull TextView errorTitle,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorReload = errorReload;
    this.errorTitle = errorTitle;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is attached afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // Five lookups run in fixed order: error_image, error_reload, error_title, layout_error,
    // layout_loading. A null result breaks out with id still holding that ID, so for example a
    // missing layout_loading is reported only after the other four were found.
    missingId: {
      id = R.id.error_image;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_reload;
      TextView errorReload = rootView.findViewById(id);
      if (errorReload == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found.
      return new LayoutErrorBinding((LinearLayout) rootView, errorImage, errorReload, errorTitle,
          layoutError, layoutLoading);
    }
    // getResourceName turns the int ID into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
