/*
 * Binds the splash layout, giving typed access to two ImageViews and a FrameLayout under a
 * RelativeLayout root. A binding comes either from inflate, which creates and optionally attaches
 * the tree, or from bind on an existing tree. Both paths verify the three children before building
 * the object, so no field is ever null.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ImageView ivSplashIcon;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSplash,
      @NonNull ImageView ivSplashIcon, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.ivSplashIcon = ivSplashIcon;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater so that bind gets the inflated root rather than
    // parent. With attachToParent true and parent null, addView below throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Checks run iv_splash, then iv_splash_icon, then splash_container. If iv_splash_icon is
    // missing, id keeps its value and splash_container is never looked up.
    missingId: {
      id = R.id.iv_splash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash_icon;
      ImageView ivSplashIcon = rootView.findViewById(id);
      if (ivSplashIcon == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, ivSplash, ivSplashIcon,
          splashContainer);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
