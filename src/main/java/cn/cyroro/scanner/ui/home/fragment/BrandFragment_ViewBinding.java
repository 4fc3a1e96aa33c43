/*
 * Wires the add, switch, sort and edit directory icons in BrandFragment's layout to the fragment's
 * one onViewClicked handler. Each view is looked up by id in the source view, and a missing id
 * fails the binding. The view's listener forwards the clicked view, so the handler tells the icons
 * apart by id. The four views are kept so that unbind can detach their listeners. unbind may run
 * only once per binding.
 */
package cn.cyroro.scanner.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyroro.scanner.R;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  private View addDirView;

  private View switchDirView;

  private View sortDirView;

  private View editDirView;

  @UiThread
  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_document_add_dir, "method 'onViewClicked'");
    addDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_switch_dir, "method 'onViewClicked'");
    switchDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_sort_dir, "method 'onViewClicked'");
    sortDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_edit_dir, "method 'onViewClicked'");
    editDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call nulled target; the check runs before any view
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listener objects that capture the fragment.
    addDirView.setOnClickListener(null);
    addDirView = null;
    switchDirView.setOnClickListener(null);
    switchDirView = null;
    sortDirView.setOnClickListener(null);
    sortDirView = null;
    editDirView.setOnClickListener(null);
    editDirView = null;
  }
}
