/*
 * Connects `PuzzleActivity`'s annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view under a root view, stores it in the activity's public
 * fields and routes eight clickable views to `onViewClicked` through debouncing listeners.
 * `unbind` clears those fields and listeners, and it may be called only once.
 */
package cn.cyroro.scanner.ui.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public class PuzzleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`; null means the bindings are already released.
   */
  private PuzzleActivity target;

  /**
   * The clickable views are kept here, separately from the activity fields, so `unbind` can remove
   * their listeners even though two of them have no field.
   */
  private View viewPuzzle2x1;

  private View viewPuzzle1x2;

  private View viewPuzzle2x2;

  private View viewPuzzle2x3;

  private View viewPuzzle3x2;

  private View viewPuzzle3x3;

  private View viewPuzzleModel;

  private View viewExport;

  @UiThread
  public PuzzleActivity_ViewBinding(PuzzleActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuzzleActivity_ViewBinding(final PuzzleActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with this description, which names both the field and the click method
    // bound to the view.
    view = Utils.findRequiredView(source, R.id.ll_puzzle_2x1, "field 'mLlPuzzle2x1' and method 'onViewClicked'");
    target.mLlPuzzle2x1 = Utils.castView(view, R.id.ll_puzzle_2x1, "field 'mLlPuzzle2x1'", LinearLayout.class);
    viewPuzzle2x1 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity's
    // single handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_1x2, "field 'mLlPuzzle1x2' and method 'onViewClicked'");
    target.mLlPuzzle1x2 = Utils.castView(view, R.id.ll_puzzle_1x2, "field 'mLlPuzzle1x2'", LinearLayout.class);
    viewPuzzle1x2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_2x2, "field 'mLlPuzzle2x2' and method 'onViewClicked'");
    target.mLlPuzzle2x2 = Utils.castView(view, R.id.ll_puzzle_2x2, "field 'mLlPuzzle2x2'", LinearLayout.class);
    viewPuzzle2x2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_2x3, "field 'mLlPuzzle2x3' and method 'onViewClicked'");
    target.mLlPuzzle2x3 = Utils.castView(view, R.id.ll_puzzle_2x3, "field 'mLlPuzzle2x3'", LinearLayout.class);
    viewPuzzle2x3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_3x2, "field 'mLlPuzzle3x2' and method 'onViewClicked'");
    target.mLlPuzzle3x2 = Utils.castView(view, R.id.ll_puzzle_3x2, "field 'mLlPuzzle3x2'", LinearLayout.class);
    viewPuzzle3x2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_3x3, "field 'mLlPuzzle3x3' and method 'onViewClicked'");
    target.mLlPuzzle3x3 = Utils.castView(view, R.id.ll_puzzle_3x3, "field 'mLlPuzzle3x3'", LinearLayout.class);
    viewPuzzle3x3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are bound only as fields and get no click handling.
    target.mLlPageRoot = Utils.findRequiredViewAsType(source, R.id.ll_page_root, "field 'mLlPageRoot'", LinearLayout.class);
    target.mLlBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'mLlBottomRoot'", LinearLayout.class);
    target.mMsvView = Utils.findRequiredViewAsType(source, R.id.msv_view, "field 'mMsvView'", NestedScrollView.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // The mode-picker text and the export button have no field in the activity, only the click
    // binding and the reference kept here.
    view = Utils.findRequiredView(source, R.id.tv_puzzle_model, "method 'onViewClicked'");
    viewPuzzleModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_export, "method 'onViewClicked'");
    viewExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PuzzleActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a failure partway through still
    // counts as unbound.
    this.target = null;

    target.mLlPuzzle2x1 = null;
    target.mLlPuzzle1x2 = null;
    target.mLlPuzzle2x2 = null;
    target.mLlPuzzle2x3 = null;
    target.mLlPuzzle3x2 = null;
    target.mLlPuzzle3x3 = null;
    target.mLlPageRoot = null;
    target.mLlBottomRoot = null;
    target.mMsvView = null;
    target.mTvPage = null;
    target.mTitleBar = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which each of
    // them captured.
    viewPuzzle2x1.setOnClickListener(null);
    viewPuzzle2x1 = null;
    viewPuzzle1x2.setOnClickListener(null);
    viewPuzzle1x2 = null;
    viewPuzzle2x2.setOnClickListener(null);
    viewPuzzle2x2 = null;
    viewPuzzle2x3.setOnClickListener(null);
    viewPuzzle2x3 = null;
    viewPuzzle3x2.setOnClickListener(null);
    viewPuzzle3x2 = null;
    viewPuzzle3x3.setOnClickListener(null);
    viewPuzzle3x3 = null;
    viewPuzzleModel.setOnClickListener(null);
    viewPuzzleModel = null;
    viewExport.setOnClickListener(null);
    viewExport = null;
  }
}
