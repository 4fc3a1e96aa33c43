/*
 * Wires SearchFileActivity's layout views into its public fields by resource id and routes
 * back-button taps to onViewClicked. The constructor binds everything in one pass. unbind reverses
 * it by nulling the fields and detaching the click listener, and a second unbind throws because
 * target is already cleared.
 */
package cn.cyroro.scanner.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyroro.scanner.R;

public class SearchFileActivity_ViewBinding implements Unbinder {
  private SearchFileActivity target;

  private View clickView;

  @UiThread
  public SearchFileActivity_ViewBinding(SearchFileActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFileActivity_ViewBinding(final SearchFileActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_back, "field 'mTvGoBack' and method 'onViewClicked'");
    target.mTvGoBack = Utils.castView(view, R.id.tv_go_back, "field 'mTvGoBack'", TextView.class);
    // Kept so that unbind can detach the click listener later.
    clickView = view;
    // Taps go through the debouncing listener, which suppresses closely spaced repeats before
    // onViewClicked runs.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvGoBack = null;
    target.mRvList = null;
    target.mLayoutEmpty = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
