/*
 * Application class that publishes itself through a static instance, reads the install channel and
 * starts libraries in stages. onCreate sets the instance and channel, does light setup on the main
 * thread, and moves the remaining library setup to a background thread. Login, crash reporting,
 * activity callbacks and push wait for initOnPrivacyAccepted, and ads wait for the first
 * onUserModeConfigUpdated. Each of these stages is synchronized and flag-guarded, so repeat calls
 * do nothing. It also carries capture and folder state shared by several screens.
 */
package cn.cyroro.scanner;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import androidx.multidex.MultiDex;

import app.analytics.ImageEnhancer;
import app.analytics.Navigator;
import app.analytics.SplashAdLifecycle;
import app.util.AnalyticsHelper;
import app.util.CameraSizeHelper;

import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;

import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.noober.background.BackgroundLibrary;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.daldero.lib.autocrop.AutoCropper;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.login.api.LoginManagerHolder;

import com.hjq.language.MultiLanguages;
import com.huawei.hms.push.HmsMessaging;
import com.meituan.android.walle.WalleChannelReader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

public class App extends Application {
    public static List<NewFileEntity> newFileEntities = new ArrayList<>();
    public Long firstLaunchTime = null;
    public Long lastLaunchTime = null;
    public SparseArray<String> channelNames = new SparseArray<String>();
    private boolean loginInitialized = false;
    private boolean adInitialized = false;
    private boolean appInitialized = false;
    public boolean debugEnabled = false;
    private static App instance;
    /**
     * Used until loadChannel runs in onCreate, and kept as the fallback when reading the channel
     * throws.
     */
    private String channel = "Huawei";

    static {
        //设置全局的下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // This creator is registered when the class loads. startBackgroundInit later registers
            // another with app_bg and black, and layouts created after that call use the later
            // one.
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new ClassicsHeader(context);
        });
        //全局设置 下拉刷新Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setDrawableSize(20)
        );
    }

    /**
     * Capture state and current folder shared by the camera, list and save screens.
     */
    public boolean captureSucceeded = false;
    public Long currentFolderLocalId = null;
    public Long currentFolderServerId = null;
    public DocEntity pendingDoc = null;
    public NewFileEntity pendingFile = null;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Display name of a document type (the camera mode it was taken in).
     */
    public String getTypeName(int docType) {
        // Unlisted values, including 0 and 15, fall to the generic documents label; for example
        // getTypeName(15) returns the camera_docs string. Types 5, 6 and 9 to 12 return fixed
        // Chinese text, so switching language through MultiLanguages leaves them unchanged.
        switch (docType) {
            case 1: return getString(R.string.camera_ocr);
            case 2: return getString(R.string.camera_id_card);
            case 3: return getString(R.string.camera_translate);
            case 4: return getString(R.string.camera_qr_code);
            case 5: return "身份证";
            case 6: return "户口本";
            case 7: return getString(R.string.camera_id_card_passport);
            case 8: return getString(R.string.camera_id_card_drive_license);
            case 9: return "行驶证";
            case 10: return "银行卡";
            case 11: return "房产证";
            case 12: return "营业执照";
            case 13: return getString(R.string.camera_id_photo);
            case 14: return getString(R.string.camera_execl);
            case 16: return getString(R.string.camera_old_repair);
            default: return getString(R.string.camera_docs);
        }
    }

    public String getDebugInfo() {
        return "channel: " + channel + ", debug: " + debugEnabled + ", first launch: " + firstLaunchTime
                + ", last launch: " + lastLaunchTime;
    }

    public static App getAppInstance() {
        return instance;
    }


    @Override
    public void attachBaseContext(Context context) {
        // MultiLanguages.attach wraps the base context with the chosen locale before any resources
        // are read. MultiDex.install must run here, before classes from secondary dex files are
        // loaded.
        super.attachBaseContext(MultiLanguages.attach(context));
        MultiDex.install(context);
    }

    public String getChannel() {
        return channel;
    }


    private void loadChannel() {
        try {
            // The second argument is returned when the APK carries no channel entry, so an
            // unmarked build reports Other, while a read that throws leaves Huawei.
            channel = WalleChannelReader.getChannel(this, "Other");
        } catch (Exception e) {
            channel = "Huawei";
        }
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Reads the channel, so this relies on loadChannel having already run in onCreate.
        strategy.setAppChannel(getChannel());
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }


    public String getChannelName(int id) {
        return channelNames.get(id);
    }


    public void initAd() {
        // The app ids and the download-confirm setting come from UserModeConfig, so that config
        // must be loaded first; onUserModeConfigUpdated calls this once it is.
        new AdManagerHolder.Builder()
                .setApplication(this)
                .setGDTAppid("")
                .setTtAppid(UserModeConfig.getInstance().getToutiaoAppid())
                .setKsAppid("")
                .setIsDebug(false)
                .setShowDownload(UserModeConfig.getInstance().getIsAdConfirm())
                .build()
                .initSDK();
    }

    public void setChannelNames(SparseArray<String> container) {
        // Stores a clone, so later edits to the caller's SparseArray do not change these names;
        // ids never set make getChannelName return null.
        channelNames = container.clone();
    }


    public synchronized void initOnPrivacyAccepted() {
        if (appInitialized) return;

        // The flag is set before any work. If initLogin or a later step throws, a second call
        // still returns early and those steps are not retried.
        appInitialized = true;

        initLogin();

        registerActivityLifecycleCallbacks(new SplashAdLifecycle());

        // Push starts only if the agreement preference is already true. Otherwise this call skips
        // it and, because of the flag above, no later call in this process starts it.
        if (SharedPreferencesHelper.getBoolean("agreement"))
            initAfterPrivacy();
    }

    private void initAfterPrivacy() {
        // HMS Push applies for the token and hands it to SubHmsMessageService, which sends it on
        HmsMessaging.getInstance(this).setAutoInitEnabled(true);
    }

    /**
     * The ad SDKs take their app ids from the config, so they start once the first config is in.
     */
    public synchronized void onUserModeConfigUpdated() {
        // Only the first update starts the ad SDKs; later config changes do not reinitialize them.
        if (adInitialized) return;
        adInitialized = true;
        initAd();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because every later step and the background thread reach the application
        // through getInstance.
        instance = this;
        loadChannel();
        // Constructed before any static SharedPreferencesHelper read, such as the agreement check
        // in initOnPrivacyAccepted; the object itself is not kept.
        new SharedPreferencesHelper(this);
        // utilcodex starts itself from its file provider, which the manifest here registers by hand
        // (its own manifest is not merged); its helpers (SPUtils, DeviceUtils, ...) need the application.
        com.blankj.utilcode.util.Utils.init(this);
        ToastHelper.init(instance);
        // Returns at once, and its work may still be running after onCreate ends. Code that uses
        // the image loader, camera sizes or the edge detector must not assume they are ready on
        // the first screen.
        startBackgroundInit();
        ImageEnhancer.initSmartCrop(this);
        // Written only when empty, so the first launch's time in milliseconds since the epoch is
        // kept across later launches.
        if(AnalyticsHelper.INSTANCE.getInstallTime().isEmpty()) {
            AnalyticsHelper.INSTANCE.setInstallTime("" + System.currentTimeMillis());
        }
    }

    private void startBackgroundInit() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                AutoSizeConfig.getInstance().setLog(false).setExcludeFontScale(true);

                app.imageloader.ImageLoader.init(App.getInstance());

                //全局设置主题颜色
                SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
                    layout.setPrimaryColorsId(R.color.app_bg, R.color.black);
                    return new ClassicsHeader(context);
                });
                SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
                    return new ClassicsFooter(context).setDrawableSize(20);
                });

                Navigator.getDefaultCode();
                CameraSizeHelper.init(App.getInstance());
                AutoCropper.Companion.buildImageDetector(App.getInstance(), "edge.mfg");
                BackgroundLibrary.inject(App.getInstance());
            }
        }.start();
    }

    public synchronized void initLogin() {
        if (loginInitialized)
            return;

        // Connect and read both time out after 10 seconds, and this client becomes the one
        // OkHttpUtils uses.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS).build();
        com.zhy.http.okhttp.OkHttpUtils.initClient(client);

        LoginManagerHolder
                .Companion
                .getInstanceLazy()
                .setContext(this)
                .setUmConfig("YOUR_UMENG_APP_KEY", App.getAppInstance().getChannel(), "")
                .setQqConfig("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY", "cn.cyroro.scanner.fileprovider")
                .setWxConfig("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", "cn.cyroro.scanner.fileprovider")
                .setDebug(false)
                .init();

        initCrashReport();

        // Set only after every step succeeds, so if any step throws, the next call retries the
        // whole setup, including building a new HTTP client.
        loginInitialized = true;
    }

}
