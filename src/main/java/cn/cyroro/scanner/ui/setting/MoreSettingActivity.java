/*
 * Shows a list of settings entries and handles taps on them by each entry's type string. initData
 * fills categories, adding a language entry first when Navigator.getDefaultCode() is nonzero. Only
 * then does it attach the adapter that initView built on that same list. Taps open in-app web
 * pages, open a language picker that restarts into MainActivity, or start a two-step confirmation
 * that clears the stored agreement flag and ends the process.
 */
package cn.cyroro.scanner.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.CenterContentAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.entity.CenterCategoryEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.webview.CommonH5Actvity;

import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;

import app.analytics.Navigator;
import app.dialog.BottomListDialog;

import com.android.library.listener.OnItemClickListener;
import com.hjq.language.MultiLanguages;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoreSettingActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.rl_list)
    public RecyclerView mRlList;

    /**
     * Shared by reference with the adapter. Entries are added before setAdapter in initData, so no
     * change notification is needed.
     */
    private List<CenterCategoryEntity> categories = new ArrayList<>();
    private CenterContentAdapter adapter;
    private BottomListDialog languageDialog;
    private List<DialogLabelEntity> languageLabels = new ArrayList<>();

    public static void start(Activity context) {
        Intent intent = new Intent(context, MoreSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    public void initView() {
        mRlList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CenterContentAdapter(this, categories);
        // The adapter is created here but attached only at the end of initData, after the entries
        // exist.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (Navigator.getDefaultCode() != 0) {
            // The language entry shows the current app language's display name as its value. Its
            // dialog labels are built only in this branch, so the language dialog has entries only
            // when this entry exists.
            categories.add(new CenterCategoryEntity("setting_language", getString(R.string.setting_language),
                    R.mipmap.icon_setting_language, MultiLanguages.getAppLanguage(this).getDisplayName(), true));
            initLanguageLabels();
        }
        categories.add(new CenterCategoryEntity("privacy_protocol",
                getString(R.string.setting_privacy), R.mipmap.icon_privacy_protocol, null));
        categories.add(new CenterCategoryEntity("user_agreement",
                getString(R.string.setting_agreement), R.mipmap.icon_user_agreement, null));
        categories.add(new CenterCategoryEntity("cooperation_sdk",
                "第三方SDK列表", R.mipmap.icon_privacy_protocol, null));
        categories.add(new CenterCategoryEntity("cancel_privacy_protocol",
                "撤销同意隐私政策", R.mipmap.icon_user_agreement, null));

        mRlList.setAdapter(adapter);
    }

    private void initLanguageLabels() {
        // Order matters: onLanguageSelected maps position 0 to English and 1 to Chinese, and the
        // third entry, cancel, only closes the dialog.
        languageLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.language_english)));
        languageLabels.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.language_chinese)));
        languageLabels.add(new DialogLabelEntity(Color.parseColor("#FF5151"), getString(R.string.common_cancel)));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Matches on the type key that initData gave each entry. A key with no case does nothing.
        switch (categories.get(position).getType()) {
            case "current_version":
                onVersionClicked();
                break;
            case "setting_language":
                showLanguageDialog();
                break;
            case "area_recommend":
                SwitchSettingActivity.Companion.start(this, SwitchSettingActivity.Companion.getStateArea());
                break;
            case "ad_setting":
                SwitchSettingActivity.Companion.start(this, SwitchSettingActivity.Companion.getStateAd());
                break;
            case "recommend_ation":
                SwitchSettingActivity.Companion.start(this, SwitchSettingActivity.Companion.getStateRecommend());
                break;
            case "privacy_protocol":
                CommonH5Actvity.actionStart(this,
                        "http://www.app-vendor.example/html/privacy_scanner.html", getString(R.string.setting_privacy));
                break;
            case "user_agreement":
                CommonH5Actvity.actionStart(this,
                        "http://www.app-vendor.example/html/eula_scanner.html", getString(R.string.setting_agreement));
                break;
            case "cooperation_sdk":
                CommonH5Actvity.launchWithTitleOptions(this, "http://www.app-vendor.example/html/sdk_scanner.html",
                        "第三方SDK列表", true, true, true);
                break;
            case "cancel_privacy_protocol":
                // The first confirmation only opens the second one. Nothing changes until
                // showRevokeDialog is confirmed.
                new XPopup.Builder(this)
                        .asConfirm("撤销同意隐私政策", "如果撤销同意隐私政策，将无法使用" + getString(R.string.app_name) + "全部功能，您将退出APP，需要您后续重新开启APP后才能继续使用!", () -> showRevokeDialog())
                        .show();
                break;
        }
    }

    private void showRevokeDialog() {
        new XPopup.Builder(this)
                .asConfirm("撤销并退出P", "确定撤销隐私政策并退出APP?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Writes false under the agreement key first, so the value is stored
                        // before the two exit calls end the app and the process.
                        SharedPreferencesHelper.put("agreement", Boolean.FALSE);
                        com.blankj.utilcode.util.AppUtils.exitApp();
                        System.exit(0);
                    }
                })
                .show();
    }

    private void onLanguageSelected(DialogLabelEntity data, int position) {
        if (position == 0) {
            switchLanguage(Locale.ENGLISH);
        } else if (position == 1) {
            switchLanguage(Locale.CHINESE);
        }
        languageDialog.dismiss();
    }

    private void switchLanguage(Locale target) {
        // Compares with == and returns early when getAppLanguage gives back the same Locale object
        // as target. In that case nothing is restarted.
        if (MultiLanguages.getAppLanguage(this) == target) {
            return;
        }
        // Restarts only when setAppLanguage returns true. All activities are finished,
        // MainActivity is started fresh, and this activity finishes as well.
        if (MultiLanguages.setAppLanguage(this, target)) {
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void showLanguageDialog() {
        // Built once. The title and listener are set only at creation, because they never change.
        if (languageDialog == null) {
            languageDialog = new BottomListDialog(this, languageLabels);
            languageDialog.setTitleText(getString(R.string.language_name));
            languageDialog.setListener((data, position) -> onLanguageSelected(data, position));
        }
        languageDialog.show();
    }

    // Taps counted on the version entry; every 15th shows the debug info
    private int clickCount = 0;

    private void onVersionClicked() {
        // After the debug toast the counter goes back to zero, so taps 1 to 14 of each round only
        // increment it.
        ++clickCount;
        if (clickCount == 15) {
            ToastHelper.showDefaultToast(App.getInstance().getDebugInfo());
            clickCount = 0;
        }
    }
}
