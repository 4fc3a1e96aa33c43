/*
 * Binds fragment_base, a FrameLayout root with one FrameLayout child, view_content, exposed as a
 * public final field. inflate and bind share one path: inflate creates and optionally attaches the
 * tree, and bind finds view_content, failing with an exception that names the resource if it is
 * absent.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  private FragmentBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one names the missing view.
    int id;
    missingId: {
      id = R.id.view_content;
      // findViewById checks the root itself before its descendants, so a root carrying the id
      // view_content would itself be bound as viewContent.
      FrameLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      return new FragmentBaseBinding((FrameLayout) rootView, viewContent);
    }
    // getResourceName yields a package:type/entry string, so the message ends with the package
    // followed by :id/view_content.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
