/*
 * Base activity that builds every screen the same way. activity_base's view_content frame receives
 * the subclass content and then a hidden timeout/error overlay, and the show methods swap between
 * the two. onCreate snapshots the login state, builds the views, and then calls initStatusBar,
 * initView, initData, onAfterInitData and initEvent in that order. The class also fixes font scale
 * and language in the base context and adapts screen density. Around the lifecycle it handles
 * analytics pause and resume, event-bus registration, error codes from ErrorMessage, the submit
 * loading dialog, and saving the user configuration into instance state.
 */
package cn.cyroro.scanner.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.widgets.ErrorCustomView;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import app.analytics.Navigator;
import app.util.StatusBarUtils;
import app.dialog.LoadingDialog;

import app.util.ActivityHelper;
import com.hjq.language.MultiLanguages;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

  /**
   * SubmitDialog
   */
  private LoadingDialog submitDialog;

  /** 视图 binding */
  public VB binding;

  /**
   * 页码
   */
  public int pageNum = 1;

  /**
   * titleBar
   */
  public TitleBarView titleBar;

  /**
   * 超时视图
   */
  public View timeoutView;

  /**
   * 主内容View
   */
  public View contentView;

  /**
   * 错误视图
   */
  public ErrorCustomView errorView;

  /**
   * Frame inside activity_base that holds contentView and then timeoutView. Because a FrameLayout
   * stacks later children on top, the overlay is drawn above the content.
   */
  public FrameLayout contentLayout;
  private Unbinder unbinder;
  /** Whether the user was logged in when this screen was built. */
  private boolean builtLoggedIn;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Taken before any view is built. onResume compares it with the current login state.
    builtLoggedIn = UserModeConfig.getInstance().isLogin();
    // Must run first because it sets contentView, timeoutView, errorView and titleBar, which
    // initView and the later steps read.
    initContentView();
    initStatusBar();
    initView();
    initData();
    onAfterInitData();
    initEvent();
  }

  public void initStatusBar() {
    StatusBarUtil.setColor(this, Color.parseColor("#5B86E5"), 0);
    StatusBarUtils.setup(this);
  }

  /**
   * init contentView
   */
  public void initContentView() {
    // activity_base is inflated with no parent, and its view_content frame hosts the subclass
    // layout.
    View view = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
    contentLayout = view.findViewById(R.id.view_content);
    // If binding was assigned before onCreate reached this point, its root becomes the content.
    // Otherwise the layout from getLayoutId() is inflated, ButterKnife is bound to it, and the
    // Unbinder is kept for onDestroy.
    if (binding != null) {
      contentView = binding.getRoot();
      contentLayout.addView(contentView);
      setContentView(view.getRootView());
    } else {
      contentView = LayoutInflater.from(this).inflate(getLayoutId(), contentLayout, false);
      contentLayout.addView(contentView);
      setContentView(view);
      unbinder = ButterKnife.bind(this, contentView);
    }
    init();
  }

  public void init() {
    // errorView is only assigned on this default branch. With a custom timeout view, the show
    // methods that call errorView need it set some other way.
    if (getTimeoutView() == null) { //用户没有自定义加载布局
      timeoutView = LayoutInflater.from(this).inflate(R.layout.layout_timeout, contentLayout, false);
      errorView = timeoutView.findViewById(R.id.mErrorView);
      errorView.setReLoadListener(v -> onReloadClick());
    } else {
      timeoutView = getTimeoutView();
    }
    contentLayout.addView(timeoutView);
    // Added hidden; the show methods toggle it against contentView.
    timeoutView.setVisibility(View.GONE);
    // Searched in the whole window, so the title bar may come from activity_base or from the
    // subclass layout. When it is absent titleBar stays null, and showTitleBar must not be called.
    titleBar = findViewById(R.id.title_bar);
    if (null != titleBar) {
      titleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
        @Override
        public void leftClick() {
          closeActivity();
        }

        @Override
        public void rightClick() {
          onRightClick();
        }
      });
    }

    // Registration happens here, during onCreate. onDestroy unregisters whenever the bus still
    // holds this instance, whatever isRegisterEventBus returns.
    if (isRegisterEventBus()) {
      registerEventBus(this);
    }
  }

  public void onRightClick() {
    //TODO::子类重写
  }

  public void onReloadClick() {
    //TODO::子类重写
    showContent();
  }

  /**
   * 获取错误布局，子类可重写此方法
   *
   * @return View
   */
  public View getTimeoutView() {
    return null;
  }

  public void closeActivity() {
    finish();
  }

  /**
   * 显示或隐藏标题栏
   */
  public void showTitleBar(boolean show) {
    if (show) {
      titleBar.setVisibility(View.VISIBLE);
    } else {
      titleBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void attachBaseContext(Context newBase) {
    // From API 34 up, the system font scale is replaced with 1.0 on a new configuration context.
    // On every API level the resulting context is then passed through MultiLanguages.attach.
    if (Build.VERSION.SDK_INT > 33) {
      Configuration configuration = newBase.getResources().getConfiguration();
      configuration.fontScale = 1.0f;
      Context context = newBase.createConfigurationContext(configuration);
      super.attachBaseContext(MultiLanguages.attach(context));
    } else {
      super.attachBaseContext(MultiLanguages.attach(newBase));
    }
  }

  @Override
  public Resources getResources() {
    // Density is adapted to a design width of 375 only when called on the main thread. Calls from
    // other threads get super.getResources() without that step.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
    }
    return super.getResources();
  }

  /**
   * 初始化布局 view
   *
   */
  public abstract void initView();

  /**
   * 初始化事件
   * 子类可自行选择是否实现
   */
  public void initEvent() {
    //TODO::子类实现
  }

  /**
   * 初始化数据
   */
  public abstract void initData();

  public void onAfterInitData() {
    //TODO::子类重写
  }

  /**
   * @return layoutId
   */
  public abstract int getLayoutId();

  /**
   * 视图销毁调用
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guarded by isRegistered, so this does nothing for activities that never registered.
    unregisterEventBus(this);
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  public boolean isRegisterEventBus() {
    return false;
  }

  /**
   * The isRegistered guard turns a repeated registration of the same object into a no-op.
   */
  public void registerEventBus(Object event) {
    if (!isEventBusRegistered(event)) {
      EventBus.getDefault().register(event);
    }
  }

  public void unregisterEventBus(Object event) {
    if (isEventBusRegistered(event)) {
      EventBus.getDefault().unregister(event);
    }
  }

  public boolean isEventBusRegistered(Object event) {
    return EventBus.getDefault().isRegistered(event);
  }

  /**
   * 处理错误
   *
   * @param message
   */
  public void handleError(ErrorMessage message) {
    if (!BeanUtils.isEmpty(message)) {
      if (1009 != message.getCode()) {
        ToastHelper.showDefaultToast(message.getMessage());
      }
    }
    if (BeanUtils.isEmpty(message)) {
      return;
    }
    // Codes 400001, 1010 and 1009 all post EventMessage type 4. 1009 alone skips the toast.
    // message is only dereferenced here once the empty check above has passed.
    if ((400001 == message.getCode()) || (1010 == message.getCode())) {
      EventBus.getDefault().post(new EventMessage<>(4, message.getMessage()));
    } else if (1009 == message.getCode()) {
      EventBus.getDefault().post(new EventMessage<>(4, message.getMessage()));
    }
  }


  /**
   * 显示空布局
   */
  public void showEmptyView(@DrawableRes int image) {
    // Needs errorView, which only exists with the default timeout layout. The image id is handed
    // to showEmptyIcon.
    timeoutView.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    errorView.showEmptyIcon(image);
  }

  public void showContent() {
    timeoutView.setVisibility(View.GONE);
    contentView.setVisibility(View.VISIBLE);
  }

  /**
   * 显示无网络布局
   */
  public void showNoNetworkView() {
    // Same steps as showNetworkErrorView: both show the overlay and call showTimeout.
    timeoutView.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    errorView.showTimeout();
  }

  /**
   * The text goes to showTimeoutWithText together with the image, for cases where a specific error
   * message is needed.
   */
  public void showErrorView(@DrawableRes int image, String text) {
    timeoutView.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    errorView.showTimeoutWithText(image, text);
  }

  public void showNetworkErrorView() {
    timeoutView.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    errorView.showTimeout();
  }

  /**
   * Hides contentView like the error views, but calls errorView.showContent() instead of a timeout
   * or empty state.
   */
  public void showLoading2() {
    timeoutView.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    errorView.showContent();
  }


  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    // A login made on another screen since this one was built: rebuild it to show the session.
    if (UserModeConfig.getInstance().isLogin() && !builtLoggedIn) {
      ActivityHelper.refresh();
    }
  }

  @Override
  public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Reads the JSON stored under user_data. A missing or empty string leaves the current
    // UserModeConfig unchanged.
    String userInfo = savedInstanceState.getString("user_data");
    if (StringUtils.isNotEmpty(userInfo)) {
      UserModeConfig.getInstance().setUserModeConfig(new Gson().fromJson(userInfo, UserModeConfig.class));
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    // Serializes the UserModeConfig singleton to JSON under user_data, the key that
    // onRestoreInstanceState reads back.
    outState.putSerializable("user_data", new Gson().toJson(UserModeConfig.getInstance()));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result is forwarded to UMShareAPI only when Navigator.getDefaultCode() returns 0.
    if (Navigator.getDefaultCode() == 0) {
      UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * The dialog's context must be a ContextWrapper. The dialog is dismissed only when its base
   * context is not a finishing or destroyed activity, and the reference is dropped either way, so
   * the next show builds a fresh dialog.
   */
  public void dismissCommonSubmiDialog() {
    if (submitDialog != null) {
      if (submitDialog.isShowing()) {
        ContextWrapper contextWrapper = (ContextWrapper) submitDialog.getContext();
        Context context = contextWrapper.getBaseContext();
        if (context instanceof Activity) {
          if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            submitDialog.dismiss();
          }
        } else {
          submitDialog.dismiss();
        }
      }
      submitDialog = null;
    }
  }

  /**
   * 显示公共Submit加载弹框
   *
   * @param msg 描述
   */
  public void showCommonSubmitDialog(String msg) {
    // Any held dialog is dismissed first, so at most one submit dialog is kept. An empty msg falls
    // back to a default loading text.
    if (submitDialog != null) {
      submitDialog.dismiss();
      submitDialog = null;
    }
    submitDialog = new LoadingDialog(this, R.style.dialog_common_loading, StringUtils.isNotEmpty(msg) ? msg : "加载中...");
    submitDialog.show();
  }

}
