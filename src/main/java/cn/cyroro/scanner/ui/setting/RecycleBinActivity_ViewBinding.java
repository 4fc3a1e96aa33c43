/*
 * Butter Knife view binding for RecycleBinActivity: the constructor finds the title bar, list,
 * refresh layout and empty view by id and stores them in the activity's public fields, and unbind
 * sets them back to null.
 */
package cn.cyroro.scanner.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecycleBinActivity_ViewBinding implements Unbinder {
  private RecycleBinActivity target;

  @UiThread
  public RecycleBinActivity_ViewBinding(RecycleBinActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecycleBinActivity_ViewBinding(RecycleBinActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding with an error
    // naming the quoted field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleBinActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRlList = null;
    target.mSrlRefresh = null;
    target.mLayoutEmpty = null;
  }
}
