/*
 * Settings screen with two switches, one for network sync and one for Wi-Fi auto sync, each saved
 * to SharedPreferences under its own key the moment it is toggled. It also shows used and total
 * storage taken from UserModeConfig.
 */
package cn.cyroro.scanner.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;

import com.android.library.utils.SharedPreferencesHelper;
import com.suke.widget.SwitchButton;

public class SyncSettingActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.tv_used_space)
    public TextView mTvUsedSpace;

    @BindView(R.id.sw_network_btn)
    public SwitchButton mSwNetworkBtn;

    @BindView(R.id.sw_wifi_btn)
    public SwitchButton mSwWifiBtn;


    /**
     * Both values are read when the activity object is built; Wi-Fi auto sync defaults to on and
     * network sync to off when nothing is stored.
     */
    private boolean wifiAutoSync = (boolean) SharedPreferencesHelper.get("wifi_auto_syn", true);
    private boolean networkSync = (boolean) SharedPreferencesHelper.get("network_SYN", false);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SyncSettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sync_setting;
    }

    @Override
    public void initView() {
        mSwNetworkBtn.setChecked(networkSync);
        mSwWifiBtn.setChecked(wifiAutoSync);
        // Listeners are attached after setChecked, so restoring the saved state doesn't write the
        // preferences back.
        mSwNetworkBtn.setOnCheckedChangeListener(this);
        mSwWifiBtn.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        UserModeConfig config = UserModeConfig.getInstance();
        // The text is set only when both values are non-empty, for example used 120 and capacity
        // 500 give 120/500; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(config.getUsedCapacity()) && !TextUtils.isEmpty(config.getCapacity())) {
            mTvUsedSpace.setText(config.getUsedCapacity() + "/" + config.getCapacity());
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The switches are told apart by reference; each change updates the field and stores the
        // value at once.
        if (view == mSwNetworkBtn) {
            networkSync = isChecked;
            SharedPreferencesHelper.put("network_SYN", isChecked);
        } else if (view == mSwWifiBtn) {
            wifiAutoSync = isChecked;
            SharedPreferencesHelper.put("wifi_auto_syn", isChecked);
        }
    }


}
