/*
 * Runs the membership purchase screen: it loads the cached user, asks the presenter for price
 * tiers, pay ways and buyer feedback, and shows them in grids and lists whose selection indexes
 * feed order creation. An order from the presenter lands in showOrder, which opens a web pay page
 * or sends a WeChat pay request; each resume with a stored order number re-queries it, and
 * showPayResult2 reports the outcome. A coupon flow runs alongside: back presses and failed
 * payments fetch coupons, and couponType and the chosen coupon are saved to SharedPreferences with
 * a creation time. restoreCouponState reloads them while still valid to show a discounted bottom
 * pay bar.
 */
package cn.cyroro.scanner.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.MemberIapAdapter;
import cn.cyroro.scanner.adapter.MyBannerImageAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.ActivityListEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BannerImageEntity;
import cn.cyroro.scanner.entity.CouponsEntity;
import cn.cyroro.scanner.entity.DescListEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.MemberFeedbackEntity;
import cn.cyroro.scanner.entity.MemberIapData;
import cn.cyroro.scanner.entity.OrderEntity;
import cn.cyroro.scanner.entity.PayCoupons;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.PayWayEntity;
import cn.cyroro.scanner.entity.ProductEntity;
import cn.cyroro.scanner.entity.UserEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.center.BindAccountActivity;
import cn.cyroro.scanner.ui.webview.CommonH5Actvity;
import cn.cyroro.scanner.ui.xpop.sale.Coupon1Dialog;
import cn.cyroro.scanner.ui.xpop.sale.CouponBackHintDialog;
import cn.cyroro.scanner.ui.xpop.sale.CouponPayBuyDialog;
import cn.cyroro.scanner.ui.xpop.sale.Coupons4Dialog;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.VipCouponView;

import com.android.library.adapter.CommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.view.flowlayout.FlowLayout;

import app.analytics.Navigator;
import app.user.contract.UserContracts;
import app.user.contract.UserPresenter;
import app.util.StatusBarUtils;
import app.util.BigDecimalUtils;
import app.dialog.PayResultDialog;
import app.data.dao.UserStore;

import com.blankj.utilcode.util.GsonUtils;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the presenter's AccountView: every presenter callback arrives through the overridden
 * view methods below, and clicks from the back arrow, the buy button and the coupon pay bar all
 * route through onClick.
 */
public class MemberActivity extends BaseActivity implements UserContracts.AccountView, View.OnClickListener {

    /**
     * Tags passed to presenter.getCoupons and handed back to showCoupon, which branches on them; a
     * COUPLE3_TAG result is only stored in payCoupons there, for showCouponPayDialog to use on a
     * later back press.
     */
    private static final String COUPLE1_TAG = "couple1";
    private static final String COUPLE2_TAG = "couple2";
    private static final String COUPLE3_TAG = "couple3";
    private static final String COUPLE4_TAG = "couple4";

    private LinearLayout bottomRootLayout;
    private TextView bottomBuyPriceText;
    private TextView bottomOldPriceText;
    private TextView bottomPriceText;
    private TextView bottomPayButton;

    private LinearLayout payRootLayout;
    private CheckBox payAgreementCheck;
    private TextView payViewText;
    private RecyclerView rightsList;

    private UserContracts.UserPresenterView presenter;
    private UserEntity userEntity;
    private List<ProductEntity> productList = new ArrayList<>();
    private CommonAdapter<ProductEntity> productAdapter;
    /**
     * Index into productList of the highlighted tier; the grid adapter, order creation, the price
     * bar and analytics all read it, so it must stay below productList.size() whenever those run.
     */
    private int selectedProduct = 0;
    private List<PayWayEntity> payWayList = new ArrayList<>();
    private CommonAdapter<PayWayEntity> payWayAdapter;
    /**
     * Index into payWayList of the chosen payment way; its entity id is what createOrder receives.
     */
    private int selectedPayWay = 0;

    /**
     * Set by showOrder; while it is non-empty, every onResume re-queries this order, and
     * onBackPressed treats a non-empty value as a purchase that was already attempted.
     */
    private String orderNo;

    private Banner banner;
    /**
     * Cleared when the user asks the result dialog to re-check the order and set again on resume;
     * a pending (status 0) result that arrives while it is false is shown with status 2 instead of
     * 0.
     */
    private boolean payEnabled = true;
    private TextView buyButton;
    private PayResultDialog submitDialog2;
    private CircleIndicator indicator;
    private VipCouponView vipCouponView;
    private List<Integer> colorList = new ArrayList<>();
    /**
     * Coupon in use; restoreCouponState replaces it with the saved copy, whose validTime then
     * holds the remaining seconds rather than the original span.
     */
    private PayCoupons payCoupons;
    private MemberEntity memberEntity;

    private CommonAdapter<MemberFeedbackEntity> feedbackAdapter;
    private List<MemberFeedbackEntity> feedbackList = new ArrayList<>();
    /**
     * 0 means no coupon flow has started; this class sets 1, 3 or 4, saves it under
     * vip_couple_type and reads it back in initData.
     */
    private int couponType;
    /**
     * Whether the coupon-4 discount is applied; while couponType is 4 and this is false, the
     * discounted bottom bar stays hidden.
     */
    private boolean couple4Accepted;
    private String payUrl;

    private AdContentEntity adContent;
    /**
     * Analytics event names; initView prefixes them with the caller's vipMobAgent extra so each
     * entry point reports separately.
     */
    private String pageTag = "vip_page";
    private String buyTag = "vip_page_buy";
    private String buySuccessTag = "vip_page_buy_successful";

    @Override
    public void setPresenter(UserContracts.UserPresenterView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onRightClick() {
        // The title bar's right action opens the membership service agreement, the same page the
        // agreement text under the pay options opens.
        openAgreement(null);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarUtils.dark(this);
    }

    @Override
    public void showPayResult(PayResultEntity entity) {
        // Hides the loading dialog shown before the order query, then hands the result to
        // showPayResult2.
        dismissCommonSubmiDialog();
        showPayResult2(entity);
    }

    @Override
    public void showMember(MemberEntity memberEntity) {
        if (BeanUtils.isEmpty(memberEntity)) {
            return;
        }
        // The tier and pay-way lists are refilled in place because both adapters were built around
        // these same list objects.
        this.memberEntity = memberEntity;
        productList.clear();
        productList.addAll(memberEntity.getPayPrices());
        productAdapter.notifyDataSetChanged();

        payWayList.clear();
        payWayList.addAll(memberEntity.getPayWays());
        payWayAdapter.notifyDataSetChanged();

        // With no coupon flow begun, a new user may be offered coupon 4; otherwise the saved
        // coupon is reloaded and, if still valid, shown against the freshly loaded tiers.
        if (couponType == 0) {
            showCouple4Hint();
        } else {
            restoreCouponState();
        }
    }

    @Override
    public void showUser(UserEntity userEntity) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(userEntity)) {
            return;
        }
        // Caches the fetched user under key 1000 and re-runs initData, which now finds a complete
        // user and goes on to load prices.
        new UserStore<>().insert(userEntity, 1000L);
        initData();
    }

    @Override
    public void showModeConfig(UserModeConfig config) {
        // A refreshed mode config, requested after a successful payment, is broadcast on the
        // EventBus as message 1.
        EventBus.getDefault().post(new EventMessage<>(1));
    }

    @Override
    public void showAccountName(String name) {

    }

    @Override
    public void showAccountEmpty() {

    }

    @Override
    public void initData() {
        // A cached user without a creation time counts as incomplete, so user info is fetched
        // first and showUser re-enters this method.
        userEntity = (UserEntity) new UserStore<>().query(1000L);
        if (BeanUtils.isEmpty(userEntity) || userEntity.getCreatedTime() == null) {
            //尚未获得用户信息
            showCommonSubmitDialog("");
            presenter.updateUserInfo(new HashMap<>());
            return;
        }

        // Price tiers and pay ways come back through showMember, feedback through
        // showFeedbackList.
        presenter.getPriceByIap(0);
        presenter.listFeedback();

        // Coupon state as saved by saveCouponState and startCouple4Coupon; coupon 4 counts as
        // accepted when nothing was ever stored.
        couponType = (Integer) SharedPreferencesHelper.get("vip_couple_type", 0);
        couple4Accepted = (Boolean) SharedPreferencesHelper.get("vip_couple4_type", Boolean.TRUE);
    }

    @Override
    public void initView() {
        // Prefix example: an extra of "home_" turns pageTag into "home_vip_page" and buyTag into
        // "home_vip_page_buy".
        String vipMobAgent = getIntent().getStringExtra("vipMobAgent");
        if (!TextUtils.isEmpty(vipMobAgent)) {
            pageTag = vipMobAgent + pageTag;
            buyTag = vipMobAgent + buyTag;
            buySuccessTag = vipMobAgent + buySuccessTag;
        }
        AppExtKt.reportEvent(pageTag);
        // The instance isn't kept here; the presenter field is only assigned through setPresenter.
        new UserPresenter(this);
        initColorList();
        banner = (Banner) findViewById(R.id.view_banner);
        indicator = (CircleIndicator) findViewById(R.id.view_indicator);
        initBanner();

        //初始化会员类型列表
        RecyclerView productRecyclerView = (RecyclerView) findViewById(R.id.mVipStoreList);
        productRecyclerView.setHasFixedSize(true);
        productRecyclerView.setNestedScrollingEnabled(false);
        productAdapter = new CommonAdapter<ProductEntity>(this, R.layout.item_vip_type, productList) {
            @Override
            public void convert(ViewHolder holder, ProductEntity item, int position) {
                TextView priceText = (TextView) holder.getView(R.id.tv_original_price);
                TextView tvTipTag = (TextView) holder.getView(R.id.iv_type);
                RelativeLayout layoutItem = (RelativeLayout) holder.getView(R.id.layout_item);
                // The selected tier gets the highlighted border and a red tag, the others grey, so
                // a selection change needs a full notifyDataSetChanged to repaint both the old and
                // the new cell.
                if (position == selectedProduct) {
                    layoutItem.setBackgroundResource(R.drawable.stroke_corner_green_select);
                } else {
                    layoutItem.setBackgroundResource(R.drawable.stroke_corner_green_unselect);
                }

                float corner5 = AutoSizeUtils.dp2px(MemberActivity.this, 5);
                // Only the top corners are rounded, giving the tag a tab shape above the card.
                Drawable tagBackground = new DrawableCreator.Builder()
                        .setCornersRadius(corner5, corner5, 0, 0)
                        .setSolidColor(Color.parseColor(position == selectedProduct ? "#FF4E4E" : "#D1D1D1"))
                        .build();
                tvTipTag.setBackground(tagBackground);

                tvTipTag.setText(item.getRemark());
                // Prices arrive in cents: an initial price of "19900" shows struck through as "原价:
                // ¥ 199.00", while a discount price of "9900" shows as "99" with no decimals.
                String originalPrice = BigDecimalUtils.divide(item.getInitialPrice(), "100", 2);
                priceText.setText("原价: ¥ " + originalPrice);
                priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                priceText.getPaint().setAntiAlias(true); // 去锯齿
                holder.setText2(R.id.tv_title, item.getName());

                TextView buyPriceText = (TextView) holder.getView(R.id.tv_price);
                SpanUtils spanUtils = SpanUtils.with(buyPriceText);
                spanUtils.append("¥");
                spanUtils.setFontSize(15, true).append(BigDecimalUtils.divide(item.getDiscountPrice(), "100", 0)).create();
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        productRecyclerView.setLayoutManager(layoutManager);
        productRecyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new com.android.library.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Changing tier re-runs restoreCouponState so the coupon view and the discounted
                // price follow the new tier.
                selectedProduct = position;
                productAdapter.notifyDataSetChanged();

                restoreCouponState();
            }
        });

        //初始化支付列表
        RecyclerView payWayRecyclerView = (RecyclerView) findViewById(R.id.mPayWayList);
        payWayRecyclerView.setHasFixedSize(true);
        payWayRecyclerView.setNestedScrollingEnabled(false);
        payWayAdapter = new CommonAdapter<PayWayEntity>(this, R.layout.item_member_payway, payWayList) {
            @Override
            public void convert(ViewHolder holder, PayWayEntity item, int position) {
                TextView contentText = (TextView) holder.getView(R.id.tv_content);
                contentText.setText(item.getName());
                ImageView stateImage = (ImageView) holder.getView(R.id.iv_state);
                holder.setImageUrlFit(R.id.iv_pay_type, item.getImage());
                if (selectedPayWay == position) {
                    stateImage.setImageResource(R.mipmap.icon_circler_green);
                } else {
                    stateImage.setImageResource(R.mipmap.icon_coupon_unselect);
                }
            }
        };
        layoutManager = new GridLayoutManager(this, 2);
        payWayRecyclerView.setLayoutManager(layoutManager);
        payWayRecyclerView.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new com.android.library.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Repaints only when the choice actually changes.
                if (selectedPayWay != position) {
                    selectedPayWay = position;
                    payWayAdapter.notifyDataSetChanged();
                }
            }
        });
        //购买权益列表
        RecyclerView buyRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView_buy_des);
        buyRecyclerView.setHasFixedSize(true);
        buyRecyclerView.setNestedScrollingEnabled(false);
        buyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The static purchase description lines come straight from UserModeConfig; this local
        // adapter is not refreshed after creation.
        CommonAdapter buyDesAdapter = new CommonAdapter<String>(this, R.layout.item_single_text, UserModeConfig.getInstance().getVipBuyDesList()) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText2(R.id.tv_content, item);
            }
        };
        buyRecyclerView.setAdapter(buyDesAdapter);

        RecyclerView feedbackRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView_feedback);
        feedbackRecyclerView.setHasFixedSize(true);
        feedbackRecyclerView.setNestedScrollingEnabled(false);
        feedbackRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedbackAdapter = new CommonAdapter<MemberFeedbackEntity>(this, R.layout.item_member_feedback, feedbackList) {
            @Override
            public void convert(ViewHolder holder, MemberFeedbackEntity item, int position) {
                holder.setImageUrl(R.id.iv_avatar, item.getImage());
                holder.setText2(R.id.tv_title, item.getName());
                holder.setText2(R.id.tv_des, item.getContent());
                holder.setText2(R.id.tv_autograph, item.getPosition());

                FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.mFlowLayout);
                // Rows are recycled, so old tag views are cleared before this item's labels are
                // added; a null or empty label list leaves the layout empty because the loop
                // condition checks it on every pass.
                flowLayout.removeAllViews();
                for (int i = 0; BeanUtils.isNotEmpty(item.getLabels()) && i < item.getLabels().size(); i++) {
                    View tagView = LayoutInflater.from(context).inflate(R.layout.item_member_feedback_tag, null);
                    TextView titleText = tagView.findViewById(R.id.tv_title);
                    titleText.setText(item.getLabels().get(i));
                    flowLayout.addView(tagView);
                }
            }
        };
        feedbackRecyclerView.setAdapter(feedbackAdapter);

        // The back arrow goes through onBackPressed, so it gets the same coupon interception as
        // the system back key.
        findViewById(R.id.layout_left).setOnClickListener(this);
        buyButton = (TextView) findViewById(R.id.tv_buy);
        buyButton.setOnClickListener(this);

        vipCouponView = (VipCouponView) findViewById(R.id.view_vip_coupon);
        bottomRootLayout = (LinearLayout) findViewById(R.id.ll_sale_bottom_root);
        bottomBuyPriceText = (TextView) findViewById(R.id.tv_sale_bottom_buy_price);
        bottomOldPriceText = (TextView) findViewById(R.id.tv_sale_bottom_old_price);
        bottomPriceText = (TextView) findViewById(R.id.tv_sale_bottom_price);
        bottomPayButton = (TextView) findViewById(R.id.tv_sale_bottom_pay);
        rightsList = (RecyclerView) findViewById(R.id.rlv_rights_list);

        // The bottom bar's button pays with payCoupons attached, while buyButton pays without a
        // coupon.
        bottomPayButton.setOnClickListener(this);

        // initRights relies on rightsList, which is looked up just above.
        initPayViews();
        initRights();
    }

    /**
     * 初始化会员权益轮播图
     */
    private void initBanner() {
        List<BannerImageEntity> imageList = new ArrayList<>();
        imageList.add(new BannerImageEntity(Integer.valueOf(R.mipmap.icon_vip_banner_5), null, 0));
        imageList.add(new BannerImageEntity(Integer.valueOf(R.mipmap.icon_vip_banner_6), null, 0));
        imageList.add(new BannerImageEntity(Integer.valueOf(R.mipmap.icon_vip_banner_8), null, 0));
        imageList.add(new BannerImageEntity(Integer.valueOf(R.mipmap.icon_vip_banner_1), null, 0));
        imageList.add(new BannerImageEntity(Integer.valueOf(R.mipmap.icon_vip_banner_2), null, 0));
        imageList.add(new BannerImageEntity(Integer.valueOf(R.mipmap.icon_vip_banner_3), null, 0));
        imageList.add(new BannerImageEntity(Integer.valueOf(R.mipmap.icon_vip_banner_4), null, 0));

        // Starts the carousel at position 5 of the seven local images.
        banner.setStartPosition(5);
        banner.setAdapter(new MyBannerImageAdapter(imageList, false));
        banner.setIndicator(indicator, false);
        banner.setBannerGalleryEffect(30, 0);
    }

    private void initColorList() {
        colorList.add(R.color.app_theme);
        colorList.add(R.color.colorAccent);
        colorList.add(R.color.certificate_52a2f9);
        colorList.add(R.color.certificate_f34848);
    }

    private void initPayViews() {
        payRootLayout = (LinearLayout) findViewById(R.id.ll_pay_root);
        payAgreementCheck = (CheckBox) findViewById(R.id.cb_pay_view);
        payViewText = (TextView) findViewById(R.id.tv_pay_view);
        payViewText.setOnClickListener(view -> {
            openAgreement(view);
        });

        // payUrlType 0 hides the agreement row, and checkAgreement then skips the check; 2 shows
        // it already ticked; any other value shows it unticked, so the user must tick it.
        int payUrlType = UserModeConfig.getInstance().getPayUrlType();
        if (payUrlType == 0) {
            payRootLayout.setVisibility(View.GONE);
        } else {
            payRootLayout.setVisibility(View.VISIBLE);
            if (payUrlType == 2) {
                payAgreementCheck.setChecked(true);
            }
        }
    }

    private void initRights() {
        BaseQuickAdapter<MemberIapData, BaseViewHolder> rightsAdapter = new MemberIapAdapter();
        rightsList.setLayoutManager(new LinearLayoutManager(this));
        rightsList.setAdapter(rightsAdapter);
        // The rights list is parsed from a JSON array string in UserModeConfig into MemberIapData
        // items.
        rightsAdapter.setNewInstance((List) GsonUtils.fromJson(UserModeConfig.getInstance().getVipRights(), GsonUtils.getListType(MemberIapData.class)));
    }

    private boolean checkAgreement() {
        // Blocks ordering with a toast while the agreement row is shown but unticked.
        if (UserModeConfig.getInstance().getPayUrlType() != 0 && !payAgreementCheck.isChecked()) {
            ToastUtils.showLong("请先勾选会员服务协议后购买!");
            return false;
        }
        return true;
    }

    /**
     * 恢复优惠券状态，切换会员类型时也会调用
     */
    private void restoreCouponState() {
        // There is nothing to restore before a coupon flow starts, and members never see coupons.
        if (couponType == 0 || UserModeConfig.getInstance().isVipUser()) {
            return;
        }
        boolean found = false;
        long currentTime = System.currentTimeMillis();
        //判断优惠券1
        String couponString = (String) SharedPreferencesHelper.get("vip_couple1_info", "");
        if (!TextUtils.isEmpty(couponString)) {
            PayCoupons tempPayCoupons = GsonUtils.fromJson(couponString, PayCoupons.class);
            // validTime is in seconds; createTime is in milliseconds, as stamped by
            // saveCouponState.
            long validSeconds = tempPayCoupons.getConfigJson().getValidTime();
            long validTime = validSeconds * 1000;

            long createTime = tempPayCoupons.getConfigJson().getCreateTime();
            long subTime = currentTime - createTime;
            // Example: validTime 3600 with a creation 600 000 ms ago gives subTime 600 000, below
            // 3 600 000, so 3 000 000 ms (3000 s) remain and become the in-memory validTime; once
            // expired, nothing is shown and payCoupons is left as it was.
            if (subTime < validTime) {
                found = true;
                payCoupons = tempPayCoupons;

                long leftTime = validTime - subTime;
                long leftSecond = leftTime / 1000;
                payCoupons.getConfigJson().setValidTime(leftSecond);
            }
        }

        if (found) {
            refreshCouponView();
        }
    }

    private void openAgreement(View v) {
        String url = "http://www.vip-agreement.example/html/pay_scanner.html";
        // Opens the agreement in the in-app web view; the view argument is not used.
        CommonH5Actvity.actionStart(MemberActivity.this, url, "会员服务协议");
    }

    @Override
    public void showOrder(OrderEntity entity) {
        // orderNo must be set before reportSubmitPayment, which records it, and before the next
        // onResume, which polls it.
        orderNo = entity.getOrderNo();
        payUrl = entity.getPayUrl();
        reportSubmitPayment();

        // A server-provided pay URL takes priority; otherwise the payParam fields drive a WeChat
        // SDK payment.
        if (payUrl != null) {
            PaymentWebActivity.actionStart(this, entity.getPayUrl());
        } else {
            IWXAPI api = null;
            String wxAppId = entity.getPayParam().getAppid();
            UserModeConfig.getInstance().setWxAppId(wxAppId);
            api = WXAPIFactory.createWXAPI(MemberActivity.this, wxAppId);
            api.registerApp(wxAppId);
            PayReq request = new PayReq();
            request.appId = entity.getPayParam().getAppid();
            request.partnerId = entity.getPayParam().getPartnerid();
            request.prepayId = entity.getPayParam().getPrepayid();
            request.packageValue = entity.getPayParam().getPaypackage();
            request.nonceStr = entity.getPayParam().getNoncestr();
            request.timeStamp = entity.getPayParam().getTimestamp();
            request.sign = entity.getPayParam().getSign();
            // The payment outcome isn't delivered here; it is picked up when onResume re-queries
            // orderNo.
            api.sendReq(request);
        }
    }

    @Override
    public void onBackPressed() {
        // Members, screens without a loaded user, and screens whose tiers or pay ways never loaded
        // close at once with no coupon offer.
        if (AppExtKt.checkVip(false) || userEntity == null || BeanUtils.isEmpty(productList) || BeanUtils.isEmpty(payWayList)) {
            finish();
            return;
        }
        if (couponType == 0) {
            // No order yet: if coupon 1 is enabled, show loading and fetch it; the page stays open
            // and showCoupon presents the offer.
            if (TextUtils.isEmpty(orderNo)) {
                if (!UserModeConfig.getInstance().getIsShowCouple1()) {
                    finish();
                    return;
                }
                showCommonSubmitDialog("");
                presenter.getCoupons(COUPLE1_TAG);
            } else {
                // An order was attempted: for a selected tier with quantity above 30 the coupon-3
                // offer may show; otherwise the page closes.
                ProductEntity productEntity = productList.get(selectedProduct);
                if (productEntity.getQuantity() > 30) {
                    if (!UserModeConfig.getInstance().getIsShowCouple3()) {
                        finish();
                        return;
                    }
                    showCouponPayDialog();
                } else {
                    finish();
                }
            }
        } else {
            // couponType is non-zero in this branch, so in practice this requires a coupon in
            // memory.
            if (AppExtKt.checkVip(false) || couponType == 0 || payCoupons == null) {
                finish();
                return;
            }
            // This branch uses the first tier, not the selected one; the back hint shows only when
            // its quantity is 365 or more, and confirming orders that tier with the current
            // coupon.
            ProductEntity productEntity = productList.get(0);
            if (productEntity.getQuantity() >= 365) {
                AppExtKt.showPopup(this, new CouponBackHintDialog(this, couponType, payCoupons, productEntity, new CouponBackHintDialog.Callback2() {
                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        presenter.createOrder(productList.get(0).getId(),
                                payWayList.get(selectedPayWay).getId(),
                                payCoupons.getId());
                    }
                }));
            } else {
                finish();
            }
        }
    }

    /**
     * 弹出优惠券3购买弹窗，无优惠券时直接关闭页面
     */
    private void showCouponPayDialog() {
        // payCoupons here is one already loaded, such as a coupon 3 fetched after a failed
        // payment; marking type 3 and saving it lets later visits restore the offer.
        if (payCoupons != null) {
            couponType = 3;
            saveCouponState();
            AppExtKt.showPopup(this, new CouponPayBuyDialog(this, payCoupons, productList.get(selectedProduct), payWayList, new CouponPayBuyDialog.PayCallback() {
                @Override
                public void onPay(@NonNull String payWayId, @NonNull String couponId) {
                    presenter.createOrder(productList.get(selectedProduct).getId(), payWayId, couponId);
                }

                @Override
                public void onClose() {
                    // Closing the dialog keeps the page open and shows the coupon through
                    // restoreCouponState.
                    restoreCouponState();
                }
            }));
        } else {
            finish();
        }
    }

    @Override
    public void showCoupon(CouponsEntity couponsEntity, String tag) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(couponsEntity) || BeanUtils.isEmpty(couponsEntity.getPayCoupons())) {
            return;
        }
        // Only the first coupon returned is used.
        payCoupons = couponsEntity.getPayCoupons().get(0);
        if (payCoupons == null || BeanUtils.isEmpty(payCoupons)) {
            return;
        }

        // Coupon 1 is marked and saved before its dialog shows, so it survives a dismissal;
        // confirming shows it in the coupon view.
        if (tag.equals(COUPLE1_TAG)) {
            couponType = 1;
            saveCouponState();
            ProductEntity productEntity = productList.get(0);
            AppExtKt.showPopup(this, new Coupon1Dialog(this, payCoupons, productEntity, new Coupon1Dialog.Callback2() {
                @Override
                public void onConfirm() {
                    restoreCouponState();
                }

                @Override
                public void onClose() {

                }
            }));
        } else if (tag.equals(COUPLE4_TAG)) {
            AppExtKt.showPopup(this, new Coupons4Dialog(this, payCoupons, new Coupons4Dialog.CouponCallback(){
                @Override
                public void onClose() {
                    startCouple4Coupon(false);
                    AppExtKt.reportEvent("Coupon_4_close");
                }

                @Override
                public void onConfirm() {
                    startCouple4Coupon(true);
                    AppExtKt.reportEvent("Coupon_4_receive");
                }
            }), new SimpleCallback() {
                @Override
                public void onShow(BasePopupView popupView) {
                    AppExtKt.reportEvent("Coupon_4");
                }
            });
        }
    }

    private void showCouple4Hint() {
        // Only new users are offered coupon 4, and only when the config enables it.
        if (userEntity.isNewUser() && UserModeConfig.getInstance().getIsShowCouple4()) {
            presenter.getCoupons(COUPLE4_TAG);
        }
    }

    private void startCouple4Coupon(boolean accept) {
        // Type 4 is set even when the coupon is declined; declining only keeps the discount hidden
        // until the coupon view is tapped.
        couponType = 4;
        couple4Accepted = accept;
        SharedPreferencesHelper.put("vip_couple4_type", accept);
        saveCouponState();

        restoreCouponState();
    }

    private void refreshCouponView() {
        vipCouponView.showRedPacketPrice(payCoupons, selectedProduct, couponType, couple4Accepted);
        updatePriceView();
        // The listener is attached once; a tap turns the coupon-4 discount on in memory only,
        // without updating vip_couple4_type.
        if (vipCouponView.getClickListener() == null) {
            vipCouponView.setClickListener(new VipCouponView.OnCouponClickListener() {
                @Override
                public void onClick() {
                    AppExtKt.reportEvent("Coupon_4_receive");
                    couple4Accepted = true;
                    updatePriceView();
                }
            });
        }
    }

    /**
     * 刷新优惠价格及购买按钮的显示
     */
    private void updatePriceView() {
        // The bottom bar replaces the plain buy button only for tiers with quantity above 30, and
        // only when coupon 4 is not waiting for acceptance.
        if (productList.get(selectedProduct).getQuantity() > 30 && (couponType != 4 || couple4Accepted)) {
            bottomRootLayout.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);

            String discountPrice = productList.get(selectedProduct).getDiscountPrice();
            String couponPrice = "" + payCoupons.getMoney();
            // Amounts are in cents: a discount price of "9800" minus a coupon of 2000 gives
            // "7800", shown as ￥78 beside 原价:98 and 已减20元.
            String buyPrice = BigDecimalUtils.subtract(discountPrice, couponPrice, 0);

            SpanUtils spanUtils = SpanUtils.with(bottomBuyPriceText);
            spanUtils.append("￥");
            spanUtils.append(BigDecimalUtils.divide(buyPrice, "100", 0));
            spanUtils.setFontSize(30, true).create();

            spanUtils = SpanUtils.with(bottomOldPriceText);
            spanUtils.append("原价:" + BigDecimalUtils.divide(productList.get(selectedProduct).getDiscountPrice(), "100", 0));
            spanUtils.setStrikethrough().create();

            bottomPriceText.setText("已减" + BigDecimalUtils.divide("" + payCoupons.getMoney(), "100", 0) + "元");
        } else {
            bottomRootLayout.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
        }
    }

    private void saveCouponState() {
        SharedPreferencesHelper.put("vip_couple_type", couponType);
        // Needs a non-null payCoupons; use is reported with validTime in seconds, narrowed to int.
        long timeOut = payCoupons.getConfigJson().getValidTime();
        presenter.recordFunctionUse(couponType, (int) timeOut);
        // The creation time is stamped before serialising so the stored JSON carries it for
        // restoreCouponState's expiry check.
        payCoupons.getConfigJson().setCreateTime(System.currentTimeMillis());
        SharedPreferencesHelper.put("vip_couple1_info", new Gson().toJson(payCoupons));
    }

    @Override
    public void hideActivities() {
        // Asks the presenter for the activity list again; showActivities ignores the result.
        presenter.listActivities();
    }

    @Override
    public void showActivities(List<ActivityListEntity> activityList) {

    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        dismissCommonSubmiDialog();
        handleError(errorMessage);
    }

    @Override
    public void showDescList(List<DescListEntity> result) {

    }

    @Override
    public void showFeedbackList(List<MemberFeedbackEntity> result) {
        feedbackList.clear();
        if (BeanUtils.isNotEmpty(result)) {
            feedbackList.addAll(result);
            feedbackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_apply;
    }

    @Override
    public void onClick(View v) {
        // Both pay buttons re-request prices instead of ordering when tiers or pay ways are
        // missing, and the coupon bar does the same when no coupon is loaded.
        int id = v.getId();
        if (id == R.id.layout_left) {
            onBackPressed();
        } else if (id == R.id.tv_buy) {
            AppExtKt.reportEvent(buyTag);
            if (productList == null || productList.size() == 0 || payWayList == null || payWayList.size() == 0) {
                presenter.getPriceByIap(0);
                return;
            }

            if (checkAgreement()) {
                // The plain button orders with a null coupon id.
                presenter.createOrder(productList.get(selectedProduct).getId(), payWayList.get(selectedPayWay).getId(), null);
            }
        } else if (id == R.id.tv_sale_bottom_pay) {
            AppExtKt.reportEvent(buyTag);
            if (productList == null || productList.size() == 0 || payWayList == null || payWayList.size() == 0 || BeanUtils.isEmpty(payCoupons)) {
                presenter.getPriceByIap(0);
                return;
            }

            if (checkAgreement()) {
                presenter.createOrder(productList.get(selectedProduct).getId(), payWayList.get(selectedPayWay).getId(), payCoupons.getId());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reusable result dialog is dismissed along with the activity.
        if (submitDialog2 != null) {
            submitDialog2.dismiss();
        }
    }

    /**
     * 处理支付通讯结果
     */
    private void showPayResult2(PayResultEntity result) {
        // Built once and reused; index 0 means re-check the order, and index 1 leaves the page,
        // sending guest accounts to bind an account first.
        if (submitDialog2 == null) {
            submitDialog2 = new PayResultDialog(this);
            submitDialog2.setListener(new PayResultDialog.PayResultListener() {
                @Override
                public void onConfirm(int index) {
                    if (index == 0) {
                        showCommonSubmitDialog("");
                        // Marks this as a manual re-check, so a still-pending result shows as
                        // status 2.
                        payEnabled = false;
                        presenter.queryOrder(orderNo);
                    } else if (index == 1) {
                        if (userEntity != null && userEntity.getIsGuest()) {
                            //游客账号跳转绑定账号页面
                            BindAccountActivity.Companion.start(MemberActivity.this);
                        }
                        finish();
                    }
                    submitDialog2.dismiss();
                }
            });
        }
        // Order status 1 is success; couponType picks which coupon analytics event to send, and 0
        // or other values send none.
        if (result.getOrderStatus() == 1) {
            switch (couponType) {
                case 1:
                    AppExtKt.reportEvent("Coupon_1_buy_successful");
                    break;
                case 2:
                    AppExtKt.reportEvent("Coupon_2_buy_successful");
                    break;
                case 3:
                    AppExtKt.reportEvent("Coupon_3_buy_successful");
                    break;
                case 4:
                    AppExtKt.reportEvent("Coupon_4_buy_successful");
                    break;
                case 5:
                    AppExtKt.reportEvent("Coupon_5_buy_successful");
                    break;
                case 6:
                    AppExtKt.reportEvent("Coupon_6_buy_successful");
                    break;
            }
            reportPaymentFinish();
            submitDialog2.showStatus(1, productList.get(selectedProduct).getName());
            // A successful payment refreshes the app config, whose result reaches showModeConfig,
            // and posts EventBus message 16.
            presenter.getAppConfig();
            AppExtKt.reportEvent(buySuccessTag);
            EventBus.getDefault().post(new EventMessage<>(16));
        } else {
            // A failed or pending payment with no coupon flow fetches coupon 3, which showCoupon
            // only stores for the next back press.
            if (couponType == 0) {
                presenter.getCoupons(COUPLE3_TAG);
            }
            // Status 2 for any non-zero status or a manual re-check; status 0 otherwise.
            if (result.getOrderStatus() != 0 || !payEnabled) {
                submitDialog2.showStatus(2, "zytest2019");
            } else {
                submitDialog2.showStatus(0, null);
            }
        }
        // Shows the dialog only while the activity is alive, since results can arrive after it has
        // finished.
        if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(this)) {
            submitDialog2.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String string = "orderNo =" + orderNo;
        // Returning from the pay page or WeChat resumes this activity, so a stored order is polled
        // each time and the result comes back through showPayResult.
        if (StringUtils.isNotEmpty(orderNo)) {
            payEnabled = true;
            presenter.queryOrder(orderNo);
        }
    }

    /**
     * 埋点:提交支付时
     */
    private void reportSubmitPayment() {
        Map<String, String> map = new HashMap<>();
        ProductEntity payItem = productList.get(selectedProduct);
        map.put("userid", String.valueOf(userEntity.getId()));
        map.put("orderid", orderNo);
        map.put("item", payItem.getName());
        // The amount is the selected tier's discount price string in cents, with no coupon taken
        // off.
        map.put("amount", payItem.getDiscountPrice());
        MobclickAgent.onEvent(this, "__submit_payment", map);
    }

    /**
     * 埋点:确认支付完成时
     */
    private void reportPaymentFinish() {
        Map<String, String> map = new HashMap<>();
        // Uses the current selection, so it reports correctly only if selectedProduct hasn't
        // changed since the order was made.
        ProductEntity payItem = productList.get(selectedProduct);
        map.put("userid", String.valueOf(userEntity.getId()));
        map.put("orderid", orderNo);
        map.put("item", payItem.getName());
        map.put("amount", payItem.getDiscountPrice());
        MobclickAgent.onEvent(this, "__finish_payment", map);
    }

    /**
     * 跳转会员购买页面
     */
    public static void actionStart(Activity mContext, String vipMobAgent) {
        // Accounts whose remaining VIP time exceeds 2920 get the home_brand_vip_for_life toast
        // instead of the page.
        if (UserModeConfig.getInstance().returnVipTime() > 2920L) {
            ToastUtils.showLong(mContext.getString(R.string.home_brand_vip_for_life));
            return;
        }
        if (!UserModeConfig.getInstance().isLogin()) {
            Navigator.openLoginPage(mContext);
            return;
        }
        // With the IAP flag set, users go to MemberIapActivity; otherwise this WeChat-pay screen
        // opens, with vipMobAgent attached only when it is non-empty.
        if (UserModeConfig.getInstance().getIsHuaweiIap()) {
            //Huawei
            MemberIapActivity.Companion.actionStart(mContext);
        } else {
            //Wechat
            Intent intent = new Intent(mContext, MemberActivity.class);
            if (!TextUtils.isEmpty(vipMobAgent)) {
                intent.putExtra("vipMobAgent", vipMobAgent);
            }
            mContext.startActivity(intent);
        }
    }
}
