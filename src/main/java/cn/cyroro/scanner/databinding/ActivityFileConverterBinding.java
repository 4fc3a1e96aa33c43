/*
 * Wraps the activity_file_converter layout, a LinearLayout root with a RecyclerView and a title
 * bar, in a binding whose two fields are resolved by ID. inflate creates the tree and passes it to
 * bind, which constructs the object only after both lookups succeed.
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

public final class ActivityFileConverterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as found; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityFileConverterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlList, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only shapes the root's layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_file_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileConverterBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below can name the ID that failed.
    int id;
    missingId: {
      id = R.id.rl_list;
      RecyclerView rlList = (RecyclerView) rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after both lookups pass.
      return new ActivityFileConverterBinding((LinearLayout) rootView, rlList, titleBar);
    }
    // With just two lookups, the message can name only rl_list or title_bar. rl_list is reported
    // when both are missing, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
