/*
 * Hosts three tab fragments in one container and checks for an app update on start. initView
 * creates the user presenter, registers ConverterEventReceiver, wires the tab buttons, re-hides
 * any fragments restored after recreation and opens the home tab; initData then asks for the
 * update check, whose answer arrives in showAppUpdate and can open UpdateDialog and download the
 * new package.
 */
package cn.cyroro.scanner.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.List;

import app.dialog.UpdateDialog;
import app.util.EventBusUtils;
import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;
import cn.cyroro.scanner.base.BaseFragment;
import cn.cyroro.scanner.base.BaseVBActivity;
import cn.cyroro.scanner.databinding.ActivityMainBinding;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.AppUpdateEntity;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.http.UpdateAppHttpUtil;
import cn.cyroro.scanner.ui.converter.ConverterEventReceiver;
import cn.cyroro.scanner.ui.home.fragment.BrandFragment;
import cn.cyroro.scanner.ui.home.fragment.CenterHomeFragment;
import cn.cyroro.scanner.ui.home.fragment.MainFragment;
import com.vector.update_app.HttpManager;
import scanner.config.ScannerBuildConfig;

/**
 * The main screen: three tabs (home, documents, me) over one fragment container, and the update
 * check on start.
 */
public class MainActivity extends BaseVBActivity<ActivityMainBinding>
        implements BaseFragment.OnFragmentInteractionListener, UserContracts.UpdateView {

    /**
     * Indexed by tab number 0 to 2 and tagged tab0 to tab2, so restored fragments can be found
     * again by tag.
     */
    private final Fragment[] fragments = new Fragment[3];
    private int currentTab = -1;
    private UserContracts.UserPresenterView presenter;
    private UpdateDialog updateDialog;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Brings back the home screen already running, closing the screens above it, or starts it.
     */
    public static void start3(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void startHome(Activity activity) {
        start3(activity);
    }

    public static void backToHome(Activity activity) {
        start3(activity);
    }

    @Override
    public void initView() {
        // initData calls presenter, which is assigned only in setPresenter.
        new UserPresenter(this);
        EventBusUtils.registerIfAbsent(ConverterEventReceiver.INSTANCE);
        binding.tabMain.setOnClickListener(v -> selectTab(0));
        binding.tabEmoji.setOnClickListener(v -> selectTab(1));
        binding.tabCenter.setOnClickListener(v -> selectTab(2));
        // After recreation the fragment manager restores the tab fragments itself; they are picked
        // up by tag and all hidden so only the tab chosen next is visible.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null) {
                restored.hide(fragments[i]);
            }
        }
        // commitNow applies the hides before selectTab starts its own transaction.
        restored.commitNow();
        selectTab(0);
    }

    @Override
    public void initData() {
        presenter.checkAppUpdate();
    }

    /**
     * Each tab's fragment is added the first time it is chosen and only hidden afterwards.
     */
    private void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Nothing to hide on the first call, while currentTab is still -1.
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // For example the first tap on tab 1 adds a BrandFragment tagged tab1; later taps only
        // show it, so its state survives tab switches.
        if (fragments[tab] == null) {
            fragments[tab] = tab == 0 ? new MainFragment() : tab == 1 ? new BrandFragment() : new CenterHomeFragment();
            transaction.add(binding.mFrameLayout.getId(), fragments[tab], "tab" + tab);
        } else {
            transaction.show(fragments[tab]);
        }
        // commitNow applies the change at once, so currentTab and the selected states below match
        // what is on screen.
        transaction.commitNow();
        currentTab = tab;
        // Each tab has a label and an icon, and exactly one pair is marked selected.
        binding.tvMain.setSelected(tab == 0);
        binding.ivMain.setSelected(tab == 0);
        binding.tvBrand.setSelected(tab == 1);
        binding.mIvEmoji.setSelected(tab == 1);
        binding.tvCenter.setSelected(tab == 2);
        binding.mIvCenter.setSelected(tab == 2);
    }

    @Override
    public void onFragmentInteraction(Object data, int type) {
    }

    /**
     * The check answers nothing when there is no newer version.
     */
    @Override
    public void showAppUpdate(AppUpdateEntity entity) {
        // Only a strictly higher versionCode opens the dialog; an equal code counts as up to date.
        if (entity == null || entity.getVersionCode() <= ScannerBuildConfig.VERSION_CODE) {
            return;
        }
        // The callbacks refer to updateDialog, which is assigned before show, so it is set by the
        // time the user presses either button.
        updateDialog = new UpdateDialog(this, new UpdateDialog.UpdateCallback() {
            @Override
            public void startDownload() {
                downloadUpdate(entity);
            }

            @Override
            public void cancel() {
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
        updateDialog.showUpdateAvailable();
    }

    private void downloadUpdate(AppUpdateEntity entity) {
        File dir = getExternalFilesDir("apk");
        // The package is saved in the app's external apk folder under scanner- followed by
        // versionName and .apk.
        new UpdateAppHttpUtil().download(entity.getDownloadUrl(), dir.getPath(), "scanner-" + entity.getVersionName() + ".apk",
                new HttpManager.FileCallback() {
                    @Override
                    public void onProgress(float progress, long total) {
                        // The factor of 100 treats progress as a fraction, so 0.42 shows as 42.
                        updateDialog.setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onError(String error) {
                        updateDialog.dismiss();
                    }

                    @Override
                    public void onResponse(File file) {
                        updateDialog.setProgress(100);
                        // Installation is handed to the system installer once the file is
                        // complete.
                        AppUtils.installApp(file);
                    }

                    @Override
                    public void onBefore() {
                    }
                });
    }

    @Override
    public void showAds(List<AdContentEntity> ads) {
        binding.adFrameLayout.setVisibility(View.VISIBLE);
        new AdManagerHolder().loadAdAndShow(ads, binding.adFrameLayout);
    }

    @Override
    public void showLogin(LoginEntity loginEntity) {
    }

    @Override
    public void setPresenter(UserContracts.UserPresenterView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
    }
}
