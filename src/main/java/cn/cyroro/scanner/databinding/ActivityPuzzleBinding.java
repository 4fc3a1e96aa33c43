/*
 * Binds the activity_puzzle layout to typed view references so callers use fields instead of
 * repeated lookups. Callers either use inflate, which builds the layout and hands its top view to
 * bind, or call bind on a root that already exists; bind is the only place the fields are
 * resolved. All thirteen child views are required, and bind throws a NullPointerException naming
 * the first one it cannot find, so a returned instance never holds a null field. The root must be
 * a LinearLayout because bind casts it without a check.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityPuzzleBinding implements ViewBinding {
  /**
   * The same object bind received, cast rather than looked up, and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llPageRoot;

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

  @NonNull
  public final NestedScrollView msvView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPuzzleModel;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private ActivityPuzzleBinding(@NonNull LinearLayout rootView, @NonNull Button btnExport,
      @NonNull LinearLayout llBottomRoot, @NonNull LinearLayout llPageRoot,
      @NonNull LinearLayout llPuzzle1x2, @NonNull LinearLayout llPuzzle2x1,
      @NonNull LinearLayout llPuzzle2x2, @NonNull LinearLayout llPuzzle2x3,
      @NonNull LinearLayout llPuzzle3x2, @NonNull LinearLayout llPuzzle3x3,
      @NonNull NestedScrollView msvView, @NonNull TitleBarView titleBar, @NonNull TextView tvPage,
      @NonNull TextView tvPuzzleModel) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.llBottomRoot = llBottomRoot;
    this.llPageRoot = llPageRoot;
    this.llPuzzle1x2 = llPuzzle1x2;
    this.llPuzzle2x1 = llPuzzle2x1;
    this.llPuzzle2x2 = llPuzzle2x2;
    this.llPuzzle2x3 = llPuzzle2x3;
    this.llPuzzle3x2 = llPuzzle3x2;
    this.llPuzzle3x3 = llPuzzle3x3;
    this.msvView = msvView;
    this.titleBar = titleBar;
    this.tvPage = tvPage;
    this.tvPuzzleModel = tvPuzzleModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters, while attaching by
    // hand below keeps the returned view the layout's own top view, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; with a null parent it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block at its first null, so later IDs are never searched: if
    // tv_page is missing, the eleven lookups before it succeed and tv_puzzle_model is skipped.
    missingId: {
      id = R.id.btn_export;
      // The variable's type fixes the cast, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      Button btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_page_root;
      LinearLayout llPageRoot = rootView.findViewById(id);
      if (llPageRoot == null) {
        break missingId;
      }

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

      id = R.id.msv_view;
      NestedScrollView msvView = rootView.findViewById(id);
      if (msvView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_model;
      TextView tvPuzzleModel = rootView.findViewById(id);
      if (tvPuzzleModel == null) {
        break missingId;
      }

      return new ActivityPuzzleBinding((LinearLayout) rootView, btnExport, llBottomRoot,
          llPageRoot, llPuzzle1x2, llPuzzle2x1, llPuzzle2x2, llPuzzle2x3, llPuzzle3x2, llPuzzle3x3,
          msvView, titleBar, tvPage, tvPuzzleModel);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
