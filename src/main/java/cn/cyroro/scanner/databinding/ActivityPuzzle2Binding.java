/*
 * Gives typed access to the views of layout activity_puzzle2 under a LinearLayout root. It binds
 * six LinearLayouts whose IDs end in 1x2, 2x1, 2x2, 2x3, 3x2 and 3x3, one more LinearLayout at
 * ll_root, and a TitleBarView. inflate builds the tree and passes its root to bind. bind resolves
 * the eight IDs in order and creates the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityPuzzle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPuzzle1x2;

  @NonNull
  public final LinearLayout llPuzzle2x1;

  @NonNull
  public final LinearLayout llPuzzle2x2;

  @NonNull
  public final LinearLayout llPuzzle2x3;

  @NonNull
  public final LinearLayout llPuzzle3x2;

  @NonNull
  public final LinearLayout llPuzzle3x3;

  /**
   * findViewById also matches the view it is called on. If the root itself carries the ID ll_root,
   * this field is the same object as rootView; the code does not check either way.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityPuzzle2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPuzzle1x2, @NonNull LinearLayout llPuzzle2x1,
      @NonNull LinearLayout llPuzzle2x2, @NonNull LinearLayout llPuzzle2x3,
      @NonNull LinearLayout llPuzzle3x2, @NonNull LinearLayout llPuzzle3x3,
      @NonNull LinearLayout llRoot, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.llPuzzle1x2 = llPuzzle1x2;
    this.llPuzzle2x1 = llPuzzle2x1;
    this.llPuzzle2x2 = llPuzzle2x2;
    this.llPuzzle2x3 = llPuzzle2x3;
    this.llPuzzle3x2 = llPuzzle3x2;
    this.llPuzzle3x3 = llPuzzle3x3;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachment happens separately. A
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_puzzle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzle2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, so with several views missing the error names the
      // earliest, for example ll_puzzle_1x2 before title_bar.
      id = R.id.ll_puzzle_1x2;
      LinearLayout llPuzzle1x2 = rootView.findViewById(id);
      if (llPuzzle1x2 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_2x1;
      LinearLayout llPuzzle2x1 = rootView.findViewById(id);
      if (llPuzzle2x1 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_2x2;
      LinearLayout llPuzzle2x2 = rootView.findViewById(id);
      if (llPuzzle2x2 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_2x3;
      LinearLayout llPuzzle2x3 = rootView.findViewById(id);
      if (llPuzzle2x3 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_3x2;
      LinearLayout llPuzzle3x2 = rootView.findViewById(id);
      if (llPuzzle3x2 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_3x3;
      LinearLayout llPuzzle3x3 = rootView.findViewById(id);
      if (llPuzzle3x3 == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityPuzzle2Binding((LinearLayout) rootView, llPuzzle1x2, llPuzzle2x1,
          llPuzzle2x2, llPuzzle2x3, llPuzzle3x2, llPuzzle3x3, llRoot, titleBar);
    }
    // Only a break reaches here, and id still holds the lookup that returned null, which
    // getResourceName turns into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
