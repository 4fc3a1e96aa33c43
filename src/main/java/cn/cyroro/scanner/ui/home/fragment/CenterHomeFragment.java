/*
 * Renders the user-center tab: a profile header, a premium-account card with storage usage, a menu
 * list, a banner list and a feed ad. It serves as the view for a UserPresenter. lazyLoadData
 * builds the menu and asks the presenter for base info and two ad slots, and the callbacks
 * showBaseInfo, showAds and showModeConfig fill the views. The header is redrawn from the stored
 * user and the UserModeConfig singleton on each resume and after each new config. Event-bus
 * messages with code 1 request the ads again.
 */
package cn.cyroro.scanner.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.CenterContentAdapter;
import cn.cyroro.scanner.adapter.RecommendAdapter;
import cn.cyroro.scanner.base.BaseFragment;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.CenterCategoryEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.UserEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.center.BindAccountActivity;
import cn.cyroro.scanner.ui.center.InformationActivity;
import cn.cyroro.scanner.ui.center.OtherSetActivity;
import cn.cyroro.scanner.ui.center.UseAppActivity;
import cn.cyroro.scanner.ui.other.ReportSettingActivity;
import cn.cyroro.scanner.ui.setting.MoreSettingActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.melretia.onlinelibrary.chatmanager.ChatManager;
import cn.cyroro.scanner.http.interceptor.MoreBaseUrlInterceptor;
import scanner.api.ScannerApi;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.Analytics;
import app.analytics.Navigator;
import app.data.dao.UserStore;
import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;
import app.util.DeviceUtils;

import com.android.library.listener.OnItemClickListener;
import app.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterHomeFragment
    extends BaseFragment
    implements OnItemClickListener, UserContracts.ModeView, com.chad.library.adapter.base.listener.OnItemClickListener {
  
  @BindView(R.id.title_bar)
  public TitleBarView mTitleBar;
  @BindView(R.id.iv_avatar)
  public CircleImageView mIvAvatar;
  @BindView(R.id.tv_username)
  public TextView mTvUsername;
  @BindView(R.id.tv_user_vip_status)
  public TextView mTvUserVipStatus;
  @BindView(R.id.pb_bar)
  public ProgressBar mPbBar;
  @BindView(R.id.tv_used_space)
  public TextView mTvUsedSpace;
  @BindView(R.id.rl_start_vip)
  public RelativeLayout mRlStartVip;
  @BindView(R.id.layout_info)
  public LinearLayout mLayoutInfo;
  @BindView(R.id.ll_vip_root)
  public LinearLayout mLlVipRoot;
  @BindView(R.id.iv_add_used_space)
  public ImageView mIvAddUsedSpace;
  @BindView(R.id.btn_vip_state)
  public Button mBtnVipState;
  @BindView(R.id.layout_vip)
  public RelativeLayout mLayoutVip;
  @BindView(R.id.rl_list)
  public RecyclerView mRlList;
  @BindView(R.id.recommend_list)
  public RecyclerView mRecommendList;
  @BindView(R.id.layout_recommend)
  public LinearLayout mLayoutRecommend;
  @BindView(R.id.frameLayout)
  public FrameLayout mFrameLayout;
  @BindView(R.id.tv_user_guest_id)
  public TextView mTvUserGuestId;
  @BindView(R.id.tv_user_center)
  public TextView mTvUserCenter;
  private CenterContentAdapter contentAdapter;
  /**
   * Menu rows in display order. Click positions from CenterContentAdapter index this list
   * directly, so it must stay the same list that is handed to the adapter.
   */
  private List<CenterCategoryEntity> categories = new ArrayList<>();
  private RecommendAdapter recommendAdapter;
  /**
   * Filled only by setPresenter; requestAds and onMessageEvent dereference it.
   */
  private UserContracts.UserPresenterView presenter;
  /**
   * Last value read from UserModeConfig.returnVipTime: 0 means not upgraded, -1 means expired, and
   * any other value means premium, shown as lifetime when it is above 18250.
   */
  private long vipTime;
  
  /**
   * Starts ChatManager on the app server and passes device, channel and session values so the
   * chat screens send them as request headers; the time is captured once, when this runs.
   */
  private void addRequestHeaders() {
    Map<String, String> map = new HashMap<>();
    
    map.put("system", DeviceUtils.getSystemVersion());
    map.put("channel", App.getInstance().getChannel());
    map.put("model", Build.MODEL);
    String packageVersion = "1.3.5";
    map.put("version", packageVersion);
    map.put("imei", "");

    map.put("oaid", DeviceUtils.getCurrentUserId());

    // The session value comes from shared preferences under "scanner_cookie" when this runs, so a
    // later login does not change what was passed.
    String sessionid = SharedPreferencesHelper.getString("scanner_cookie");
    map.put("sessionid", sessionid);

    map.put("time", String.valueOf(System.currentTimeMillis()));

    // The server base URL is the system property named by MoreBaseUrlInterceptor.BACKEND_PROPERTY
    // when that is set, otherwise ScannerApi.BASE_URL.
    ChatManager.getInstance().initSdk(App.getInstance(),
        System.getProperty(MoreBaseUrlInterceptor.BACKEND_PROPERTY, ScannerApi.BASE_URL), map);
  }
  
  private void initRecommendList() {
    mRecommendList.setLayoutManager(new LinearLayoutManager(getHostContext()));
    recommendAdapter = new RecommendAdapter();
    mRecommendList.setAdapter(recommendAdapter);
    // Banner clicks go to the BaseQuickAdapter overload of onItemClick, not to the menu overload.
    recommendAdapter.setOnItemClickListener(this);
  }
  
  /**
   * Returns early when BeanUtils.isEmpty reports no stored user, which leaves the header as it was
   * last drawn.
   */
  private void refreshUserInfo() {
    UserEntity userEntity = queryLocalUser();
    if (BeanUtils.isEmpty(userEntity)) {
      return;
    }
    int visibility = UserModeConfig.getInstance().isShowVip() ? View.VISIBLE : View.GONE;
    mTvUserVipStatus.setVisibility(visibility);
    // A guest gets the visitor label, the default avatar and an ID with a login hint; a signed-in
    // user gets the nickname, a loaded avatar and a plain ID.
    if (userEntity.getIsGuest())// 游客
    {
      SpanUtils spanUtils = SpanUtils.with(mTvUsername);
      spanUtils.append(getString(R.string.me_user_visitor) + " ");
      spanUtils.create();

      mIvAvatar.setImageResource(R.mipmap.icon_user_avatar);

      mTvUserGuestId.setText("ID:" + userEntity.getId() + "（点此登录）");
    } else {
      SpanUtils spanUtils = SpanUtils.with(mTvUsername);
      spanUtils.append(userEntity.getNickName() + " ");
      spanUtils.create();

      ImageLoader.load(context, userEntity.getAvatar(), mIvAvatar, R.mipmap.icon_user_avatar,
          null);
      mTvUserGuestId.setText("");
      mTvUserGuestId.setText("ID:" + userEntity.getId());
    }
    // Card state comes from vipTime. For example, 0 gives upgrade text and state 0, -1 gives
    // expired text and state 0, and any other value gives state 1.
    if (UserModeConfig.getInstance().isShowVip()) {
      mLayoutVip.setVisibility(View.VISIBLE);
      vipTime = UserModeConfig.getInstance().returnVipTime();
      if (vipTime == 0) {//未升级
        mTvUserVipStatus.setText("还未升级至高级账户");
        mBtnVipState.setText(getString(R.string.home_me_vip_btn_state_upgrade));
        updateVipLayout(0);
      } else if (vipTime == -1) {//到期
        mTvUserVipStatus.setText("您的高级账户已过期");
        mBtnVipState.setText(getString(R.string.home_me_vip_btn_state_upgrade));
        updateVipLayout(0);
      } else {
        // updateVipLayout(1) can make mBtnVipState visible, so it runs before the lifetime branch
        // hides the button. onViewClicked reads that hidden state to show the lifetime toast
        // instead of opening the member center.
        updateVipLayout(1);
        // 365 * 50 = 18250. For example, 18251 is treated as lifetime, while 30 shows the regular
        // label with the expiry from getVipTime and a renew button.
        if (vipTime > 365 * 50) {
          mTvUserVipStatus.setText("终身高级账户");
          mBtnVipState.setVisibility(View.GONE);
          mTvUserGuestId.setText("ID:" + userEntity.getId() + "  终身高级账户");
        } else {
          mTvUserVipStatus.setText("高级账户");
          mTvUserGuestId.setText("ID:"+ userEntity.getId() + "  有效期至："+UserModeConfig.getInstance().getVipTime());
          mBtnVipState.setText(getString(R.string.home_brand_renew));
        }
      }
    } else {
      // Premium display is off, so the card and its controls are hidden.
      updateVipLayout(2);
      mLayoutVip.setVisibility(View.GONE);
    }
  }
  
  private void requestAds() {
    presenter.getBaseInfo();
    presenter.getAdContent("user_center_feed");
    presenter.getAdContent("interpolat_banner");
  }
  
  /**
   * Reads the record with key 1000L through a new UserStore on each call; callers check the result
   * before using it.
   */
  private UserEntity queryLocalUser() {
    UserStore userStore = new UserStore();
    return (UserEntity) userStore.query(1000L);
  }
  
  /**
   * Builds the menu rows, attaches the menu adapter, then starts the ad and base-info requests and
   * the chat setup. The row type strings are the keys that onItemClick switches on.
   */
  @Override
  public void lazyLoadData() {
    categories.add(new CenterCategoryEntity("online_service",
        getString(R.string.home_online_service), R.mipmap.icon_online_service, null));
    categories.add(new CenterCategoryEntity("feedback", getString(R.string.home_me_feedback),
        R.mipmap.icon_feed_back, null));
  
    categories.add(new CenterCategoryEntity("feedreport", "举报",
        R.mipmap.ic_setting_report, null));
  
    categories.add(new CenterCategoryEntity("more_setting",
        getString(R.string.home_me_setting), R.mipmap.icon_more_setting, null));
    categories.add(
        new CenterCategoryEntity("current_version",
            getString(R.string.setting_version),
            R.mipmap.icon_current_version,
            "1.3.5",
            false));

    // The filing row is added only when the filing name is non-empty, and it shows the filing
    // number as its value.
    if (!UserModeConfig.getInstance().getFilingName().isEmpty()){
      categories.add(
          new CenterCategoryEntity("more_filing",
              UserModeConfig.getInstance().getFilingName(),
              R.mipmap.icon_current_version,
              UserModeConfig.getInstance().getFilingNumber(),
              false));
    }
    mRlList.setHasFixedSize(true);
    // With nested scrolling off, the list does not scroll on its own inside its scrolling parent.
    mRlList.setNestedScrollingEnabled(false);
    contentAdapter = new CenterContentAdapter(context, categories);
    mRlList.setLayoutManager(new LinearLayoutManager(context));
    mRlList.setAdapter(contentAdapter);
    contentAdapter.setOnItemClickListener(this);

    requestAds();
    addRequestHeaders();
  }
  
  @Override
  public void initView() {
    // The new presenter is not stored here; the presenter field is set only when setPresenter is
    // called.
    new UserPresenter(this);
    initRecommendList();
  }
  
  @Override
  public void setPresenter(UserContracts.UserPresenterView presenter) {
    this.presenter = BeanUtils.checkNotNull(presenter);
  }
  
  @SuppressLint("SetTextI18n")
  @Override
  public void showModeConfig(UserModeConfig config) {
    // The config is stored in the singleton first because refreshUserInfo reads everything from
    // UserModeConfig.
    UserModeConfig.getInstance().setUserModeConfig(config);
    refreshUserInfo();
  }
  
  @Override
  public void showBaseInfo(BaseInfoEntity response) {
    // getString needs an attached fragment, so a response that arrives after the fragment is
    // detached is dropped.
    if (isAdded()) {
      // Max is set before progress because ProgressBar clamps progress to the current max. For
      // example, with an old max of 100, a new max of 500 and 300 used, setting progress first
      // would leave it at 100.
      mPbBar.setMax(response.getCpc());
      mPbBar.setProgress(response.getUsedCpc());
      mTvUsedSpace.setText(
          String.format(getString(R.string.common_used), response.getUsedCapacity(),
              response.getCapacity()));
      // Used and total capacity are also cached in UserModeConfig, so later reads of that
      // singleton see them.
      UserModeConfig userModeConfig = UserModeConfig.getInstance();
      userModeConfig.setUsedCapacity(response.getUsedCapacity());
      userModeConfig.setCapacity(response.getCapacity());
    }
  }
  
  @Override
  public void onItemClick(View view, int position) {
    // The position indexes categories directly. The current_version and filing rows have no
    // matching case, so clicking them does nothing.
    CenterCategoryEntity entity = categories.get(position);
    switch (entity.getType()) {
      case "other_set":
        OtherSetActivity.start((Activity) context);
        break;
      case "feedback":
        // Feedback and online service both require checkLogin(true) to pass, then open the same
        // chat screen with the configured contact.
        if (AppExtKt.checkLogin(true)) {
          String weixinNo = UserModeConfig.getInstance().getTheWeixinContact();
          MessageChatActivity.actionStart((Activity) context, "", weixinNo);
        }
        break;
      case "feedreport":
        ReportSettingActivity.Launcher.start((Activity) context);
        break;
      case "more_setting":
        MoreSettingActivity.start((Activity) getHostContext());
        break;
      case "online_service":
        if (AppExtKt.checkLogin(true)) {
          String weixinNo1 = UserModeConfig.getInstance().getTheWeixinContact();
          MessageChatActivity.actionStart((Activity) context, "", weixinNo1);
        }
        break;
      case "instructions":
        UseAppActivity.start((Activity) context);
        break;
    }
  }
  
  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
      int position) {
    AdContentEntity item = recommendAdapter.getData().get(position);
  }
  
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventMessage event) {
    //当需要更新首页广告
    if (event.getCode() == 1) {
      // When the premium status is valid, the feed ad is hidden. Otherwise a hidden feed container
      // is shown again and refilled. requestAds then runs in both cases and refreshes base info
      // and both slots.
      if (UserModeConfig.getInstance().getVipIsValid() == 1) {
        mFrameLayout.setVisibility(View.GONE);
      } else {
        if (mFrameLayout.getVisibility() != View.VISIBLE) {
          mFrameLayout.setVisibility(View.VISIBLE);
          presenter.getAdContent("user_center_feed");
        }
      }
      requestAds();
    }
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so changes made on the login, member or profile screens appear when
    // the user returns.
    refreshUserInfo();
  }
  
  @OnClick({
      R.id.layout_info,
      R.id.btn_vip_state, R.id.layout_vip, R.id.rl_start_vip
  })
  public void onViewClicked(View view) {
    // layout_info and tv_user_center share one path, which is chosen by guest status, whether the
    // account is bound and the config's login flag.
    switch (view.getId()) {
      case R.id.layout_info:
      case R.id.tv_user_center:
        UserEntity userEntity = queryLocalUser();
        if (userEntity == null)
          break;

        if (userEntity.getIsGuest()) {//未登录状态
          //用户已经升级成VIP，并且没有绑定账号
          if (UserModeConfig.getInstance().isVipUser() && !userEntity.isBind()) {
            BindAccountActivity.Companion.start(getHostActivity());
          } else {
            Analytics.onEvent(context, "Login");
            Navigator.openLoginPage((Activity) context);
          }
        } else {//已登录状态
          // A non-guest record still goes to login when the config reports the user as not logged
          // in.
          if (UserModeConfig.getInstance().isLogin()) {
            Analytics.onEvent(context, "Personal_information");
            InformationActivity.start((Activity) context);
          } else {
            Analytics.onEvent(context, "Login");
            Navigator.openLoginPage((Activity) context);
          }
        }
        
        break;
      case R.id.btn_vip_state:
      case R.id.layout_vip:
        Analytics.onEvent(context, "Personal_VIP");
        // The button's visibility carries the card state: visible means upgrade or renew is
        // offered, and hidden means lifetime or a hidden card, which gets the lifetime toast.
        if (mBtnVipState.getVisibility() == View.VISIBLE) {
          Navigator.openMemberCenter((Activity) context);
        } else {
          ToastHelper.showDefaultToast(getString(R.string.home_brand_vip_for_life));
        }
        break;
      case R.id.rl_start_vip:
        // Opens the member center only while the button is visible; otherwise the click has no
        // effect.
        if (mBtnVipState.getVisibility() == View.VISIBLE) {
          Navigator.openMemberCenter((Activity) context);
        }
      default:
        break;

    }
  }
  
  @Override
  public void showAds(List<AdContentEntity> data, String slotId) {
    // An empty response leaves the current banner and feed views untouched.
    if (BeanUtils.isEmpty(data)) {
      return;
    }
    // Slots are told apart by the same id strings that requestAds sends.
    if (slotId.equals("interpolat_banner")) {
    
      if (BeanUtils.isNotEmpty(data)) {
        recommendAdapter.setNewInstance(data);
        mLayoutRecommend.setVisibility(View.VISIBLE);
      } else {
        mLayoutRecommend.setVisibility(View.GONE);
      }
    } else if (slotId.equals("user_center_feed")) {

      // A fresh holder is made per response; the loaded feed ad renders into mFrameLayout.
      AdManagerHolder adManagerHolder = new AdManagerHolder();
      // A new holder is used for each response, and the first rendered feed view is placed into
      // mFrameLayout.
      adManagerHolder.loadAdAndShow(data, mFrameLayout, new AdCallbacks() {
        @Override
        public void onAdNativeExpress(@NonNull List<BaseAdNativeExpressView> adListView) {
          adListView.get(0).renderAD(mFrameLayout);
        }
      });
    }
  }
  
  @Override
  public void onError2(ErrorMessage message) {
    // Presenter errors are passed on to BaseFragment's handleError.
    handleError(message);
  }
  
  @Override
  public boolean isRegisterEventBus() {
    return true;
  }
  
  /**
   * 高级账户卡片状态
   * 0：未升级或已过期
   * 1：高级账户有效
   * 2：不显示高级账户
   */
  private void updateVipLayout(int vipState) {
    // Each state sets the progress drawable, the card background and visibility together. State 1
    // honours getHideUserVipCard, which hides the card as fully as state 2 does.
    switch (vipState) {
      case 0://未升级或已过期
        mPbBar.setProgressDrawable(
            ContextCompat.getDrawable(getHostContext(), R.drawable.cloud_progress_bar_not_vip));
        mLayoutVip.setBackgroundResource(R.mipmap.icon_user_center_header_vip_state_bg);
        mBtnVipState.setVisibility(View.VISIBLE);
        mLayoutVip.setVisibility(View.VISIBLE);
        mIvAddUsedSpace.setVisibility(View.VISIBLE);
        break;
      case 1://有效
        if (UserModeConfig.getUserModeConfig().getHideUserVipCard()) {
          mBtnVipState.setVisibility(View.GONE);
          mIvAddUsedSpace.setVisibility(View.GONE);
          mLayoutVip.setVisibility(View.GONE);
        } else {
          mPbBar.setProgressDrawable(
              ContextCompat.getDrawable(getHostContext(), R.drawable.cloud_progress_bar_vip));
          mLayoutVip.setBackgroundResource(R.mipmap.icon_user_center_header_vip_state_bg);
          mBtnVipState.setVisibility(View.VISIBLE);
          mIvAddUsedSpace.setVisibility(View.VISIBLE);
          mLayoutVip.setVisibility(View.VISIBLE);
        }
        break;
      case 2://不显示
        mBtnVipState.setVisibility(View.GONE);
        mIvAddUsedSpace.setVisibility(View.GONE);
        mLayoutVip.setVisibility(View.GONE);
        break;
    }
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.fragment_center_home;
  }
  
}
