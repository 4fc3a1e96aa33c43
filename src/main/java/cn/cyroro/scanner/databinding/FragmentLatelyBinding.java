/*
 * Gives typed access to the views of the fragment_lately layout: its LinearLayout root, a
 * RecyclerView and a TitleBarView. Both inflate overloads end in bind, which resolves each child
 * before the private constructor runs, so an instance exists only once every field holds a
 * non-null view.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class FragmentLatelyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  private FragmentLatelyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatelyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes have no container to resolve against
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters; the optional
    // attach follows, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_lately, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatelyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        id = R.id.mRecyclerView;
        break missingId;
      }
      TitleBarView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }
      // All lookups passed, but the cast still needs rootView itself to be a LinearLayout,
      // otherwise ClassCastException is thrown.
      return new FragmentLatelyBinding((LinearLayout) rootView, mRecyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
