/*
 * Butter Knife view binding for SyncSettingActivity: it finds the storage text and both switches
 * by id in the given root, or in the decor view, and assigns them to the activity; unbind nulls
 * them and throws if called a second time.
 */
package cn.cyroro.scanner.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyroro.scanner.R;

import com.suke.widget.SwitchButton;

public class SyncSettingActivity_ViewBinding implements Unbinder {
  private SyncSettingActivity target;

  @UiThread
  public SyncSettingActivity_ViewBinding(SyncSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncSettingActivity_ViewBinding(SyncSettingActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type stops binding with an
    // error naming the field.
    target.mTvUsedSpace = Utils.findRequiredViewAsType(source, R.id.tv_used_space, "field 'mTvUsedSpace'", TextView.class);
    target.mSwNetworkBtn = Utils.findRequiredViewAsType(source, R.id.sw_network_btn, "field 'mSwNetworkBtn'", SwitchButton.class);
    target.mSwWifiBtn = Utils.findRequiredViewAsType(source, R.id.sw_wifi_btn, "field 'mSwWifiBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsedSpace = null;
    target.mSwNetworkBtn = null;
    target.mSwWifiBtn = null;
  }
}
