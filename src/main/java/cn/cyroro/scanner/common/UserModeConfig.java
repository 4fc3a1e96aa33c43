/*
 * Holds the app's user state and remote feature flags as one shared object, which Gson fills from
 * a JSON string cached in SharedPreferences under "scanner_config". getInstance builds the object
 * on first use with double-checked locking and swaps in the parsed cached copy when one exists.
 * setUserModeConfig can replace the shared object at any time, and getUserModeConfig returns it
 * without loading anything. Most flags arrive as "1"/"0" strings or 1/0 ints, and the boolean
 * accessors treat only "1" or 1 as true unless a getter supplies its own default. Setters change
 * only the in-memory object; nothing in this class writes it back to the cache.
 */
package cn.cyroro.scanner.common;

import android.text.TextUtils;

import cn.cyroro.scanner.App;

import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户设置实体
 */
public class UserModeConfig  {
    //    是否登录  是否过期
    @Expose
    @SerializedName("isLogin")
    private int isLogin;//0未登录   1已登录
    /*    是否过期vip    */
    @Expose
    @SerializedName("vipIsValid")
    private int vipIsValid;//0过期  1还在期限内
    /*   过期时间    */
    @Expose
    @SerializedName("vipTime")
    private String vipTime;
    //    是否展示广告
    @Expose
    @SerializedName("isShowAd")
    private String isShowAd;
    /*    存储容量    */
    @Expose
    @SerializedName("capacity")
    private String capacity;
    /*  已用的容量    */
    @Expose
    @SerializedName("usedCapacity")
    private String usedCapacity;

    // 滤镜选择
    @Expose
    @SerializedName("FilterSelected")
    private int FilterSelected = 2;
    /*          识别点击减量      */
    @Expose
    @SerializedName("literacyFreeNum")
    private String literacyFreeNum;
    /* 翻译  点击减量 */
    @Expose
    @SerializedName("translateFreeNum")
    private String translateFreeNum;
    /* excel  点击减量 */
    @Expose
    @SerializedName("excelFreeNum")
    private String excelFreeNum;
    @Expose
    @SerializedName("feedback")
    private String feedback;//反馈图片
    /**
     * Kept as a raw string with no boolean accessor, so callers compare the value from
     * getAllFinished themselves.
     */
    @Expose
    @SerializedName("allFinished")
    private String allFinished;// 是否点击广告
    /**
     * setBanner changes this only in memory; the next cache load restores the stored value.
     */
    @Expose
    @SerializedName("banner")
    private String banner;// banner 图地址
    /*   公众号   */
    @Expose
    @SerializedName("theWeixinContact")
    private String theWeixinContact;
    /*   手机号   */
    @Expose
    @SerializedName("theMobileContact")
    private String theMobileContact;
    /*   服务客服手机号   */
    @Expose
    @SerializedName("serviceMobile")
    private String serviceMobile;

    /**
     * Holds entries joined by "##", which getVipBuyDesList splits, e.g. "A##B" gives [A, B].
     */
    @Expose
    @SerializedName("buyDesc")
    private String buyDesc;// 购买权益
    /**
     * Same "##"-joined format as buyDesc, split by getVipPrivilegeList.
     */
    @Expose
    @SerializedName("vipPrivilege")
    private String vipPrivilege;// 的权益购买页面的牛逼功能
    // 登录设置
    @Expose
    @SerializedName("isBindMobile")
    private int isBindMobile;
    /**
     * The bind flags are deserialized but have no getter or setter in this class, so other classes
     * can't read them through it.
     */
    @Expose
    @SerializedName("isBindWx")
    private int isBindWx;
    @Expose
    @SerializedName("isBindQq")
    private int isBindQq;
    //是否再次证明 导出服务协议
    @Expose
    @SerializedName("isAdConfirm")
    private String isAdConfirm = "1";
    //是否 显示 领取优惠券
    @Expose
    @SerializedName("isShowCoupon")
    private String isShowCoupon;
    //领取的优惠券id
    @Expose
    @SerializedName("couponId")
    private String couponId;
    //优惠券金额
    @Expose
    @SerializedName("couponMoney")
    private String couponMoney;
//    新用户进入开启优惠券
    @Expose
    @SerializedName("isNewShowCoupon")
    private String isNewShowCoupon;
//隐藏用户vip卡片
    @Expose
    @SerializedName("hideUserVipCard")
    private int hideUserVipCard;

    //vip促销
    @Expose
    @SerializedName("isCopyVIP")
    private String isCopyVIP;
    //....................联式设置......................
    //客服微信公众号 微信appid
    @Expose
    @SerializedName("wxAppId")
    private String wxAppId;
    /**
     * getZuid returns this with no default, so it is null when the JSON lacks the key, unlike
     * ksAppid, which falls back to an empty string.
     */
    @Expose
    @SerializedName("zuid")
    private String zuid;
    //ks appid
    @Expose
    @SerializedName("ksAppid")
    private String ksAppid;

//    头条appid
    @Expose
    @SerializedName("toutiaoAppid")
    private String toutiaoAppid;
    //    广点通 appid
    @Expose
    @SerializedName("gdtAppid")
    private String gdtAppid;
//    是否展示闪屏
    @Expose
    @SerializedName("isShowlaunchscreen")
    private String isShowlaunchscreen;
    //隐藏 vip 模式
    @Expose
    @SerializedName("isShowVip")
    private String isShowVip;
    /**
     * 支付方式
     */
    @Expose
    @SerializedName("payUrlType")
    private int payUrlType;
//    展示公众号
    @Expose
    @SerializedName("isShowMyRewardButton")
    private String isShowMyRewardButton;

    /*    的权益购买页面的牛逼功能  */
    @Expose
    @SerializedName("vipRights")
    private String vipRights="";
    /**
     * Int fields without an initializer stay 0 when the key is absent, so 0 is the default meaning
     * for each such flag.
     */
    @Expose
    @SerializedName("filePosition")
    private int filePosition;
//   是 新版本  还是旧版本
    @Expose
    @SerializedName("oldPphotoRepair")
    private int oldPphotoRepair;

//    显示商店模块
    @Expose
    @SerializedName("isShowShopButton")
    private String isShowShopButton;
//    开启表单识别
    @Expose
    @SerializedName("formRecognition")
    private int formRecognition;
//    格式转换
    @Expose
    @SerializedName("formatConversion")
    private int formatConversion;
//    新手指导
    @Expose
    @SerializedName("isShowGiude")
    private int isShowGiude;
//    新注册会员指导
    @Expose
    @SerializedName("isShowGiudevip")
    private int isShowGiudevip;
//    ICP 备案号
    @Expose
    @SerializedName("filingNumber")
    private String filingNumber="";
//    ICP 备案名称
    @Expose
    @SerializedName("filingName")
    private String filingName="";
    /*   是否开启华为支付     */
    @Expose
    @SerializedName("isHuaweiIap")
    private int isHuaweiIap=0;//0关  1开
    /*    是否开启vip 用户里登录界面      */
    @Expose
    @SerializedName("isEnableVipLogin")
    private int isEnableVipLogin;
    /**
     * Read only by isShowMemberLogin, which requires both this and isEnableVipLogin to equal 1.
     */
    @Expose
    @SerializedName("isGuest")
    private int isGuest;
    /*         是否显示 优惠券      */
    @Expose
    @SerializedName("isShowCouple1")
    private String isShowCouple1;//0关  1开         //首页 到期提醒
    /**
     * Each isShowCoupleN string has a matching getIsShowCoupleN that returns true only for "1", so
     * null or "0" both read as off.
     */
    @Expose
    @SerializedName("isShowCouple2")
    private String isShowCouple2;//0关  1开          //首页 提醒领取
    @Expose
    @SerializedName("isShowCouple3")
    private String isShowCouple3;//0关  1开          //签到功能
    @Expose
    @SerializedName("isShowCouple4")
    private String isShowCouple4;//0关  1开          //限免功能
    @Expose
    @SerializedName("isShowCouple5")
    private String isShowCouple5;//0关  1开          //签到界面 领取优惠券
    @Expose
    @SerializedName("isShowCouple6")
    private String isShowCouple6;//0关  1开              //签到界面 的 领取优惠券
    @Expose
    @SerializedName("isShowCouple7")
    private String isShowCouple7;//0关  1开              //未登录
    //  单例
    private static volatile UserModeConfig userModeConfig = null;
    /**
     * Private, so instances come only from getInstance or from Gson, which calls this no-arg
     * constructor reflectively. That is why initializers such as FilterSelected = 2, isAdConfirm =
     * "1" and vipRights = "" survive keys missing from the cached JSON.
     */
    private UserModeConfig(){};

    /**
     * The unlocked check skips synchronisation once the object exists; the volatile field lets the
     * locked second check see an assignment made by another thread.
     */
    public static UserModeConfig getInstance() {
        if (userModeConfig == null) {
            synchronized (UserModeConfig.class) {
                if (userModeConfig == null) {
                    userModeConfig = new UserModeConfig();
                    // Malformed JSON throws JsonSyntaxException, which is swallowed, leaving the
                    // blank default instance as the shared one.
                    try {
                        // 从缓存中读取配置，存在则替换为缓存中的对象
                        String userStr = (String) SharedPreferencesHelper.get(
                                "scanner_config", "");
                        // The empty-string default, returned when nothing is cached, skips parsing
                        // entirely.
                        if (!TextUtils.isEmpty(userStr)){
                            UserModeConfig config = new Gson().fromJson(userStr, UserModeConfig.class);
                            // Called on the blank instance, but setUserModeConfig writes the
                            // static field, so the parsed object becomes the shared one and the
                            // blank one is dropped.
                            userModeConfig.setUserModeConfig(config);
                        }
                    } catch (JsonSyntaxException e) {}
                }
            }
        }
        // Returns the static field as it stands after the block, which is the parsed copy whenever
        // parsing succeeded.
        return userModeConfig;
    }

    /**
     * Never loads from the cache, so this returns null until getInstance has run, or after the
     * shared object has been set to null.
     */
    public static UserModeConfig getUserModeConfig() {
        return userModeConfig;
    }

    /**
     * Replaces the static shared object no matter which instance it is called on; passing null
     * makes the next getInstance build and reload from the cache.
     */
    public void setUserModeConfig(UserModeConfig userModeConfig) {
        UserModeConfig.userModeConfig = userModeConfig;
    }

    public boolean getIsAdConfirm() {
        // The field starts as "1", so the answer is true when the key is missing; any other string
        // gives false.
        return isAdConfirm.equals("1");
    }

    public boolean getIsCopyVIP() {
        return "1".equals(isCopyVIP);
    }
    /*    是否显示vip 入口      */
    public boolean isShowVip() {
        return "1".equals(isShowVip);
    }

    /*     是否为vip      */
    public boolean isVipUser(){
        // Reads the shared instance rather than this object, so a detached instance still reports
        // the shared VIP state.
        return UserModeConfig.getInstance().getVipIsValid() == 1;
    }

    public boolean isLogin() {
        return isLogin == 1;
    }

    public int getIsLogin() {
        // Raw int for callers that need the stored value rather than the true-only-for-1 answer of
        // isLogin.
        return this.isLogin;
    }

    public boolean getHideUserVipCard() {
        return hideUserVipCard == 1;
    }

    /*
       获取vip 过期时间
     */
    public long returnVipTime(){
        // 不是vip 用户
        if (StringUtils.isEmpty(vipTime)){
            // An empty or null vipTime yields 0 without calling DateUtils.
            return 0;
        }
        // The current time is converted to a String because DateUtils.daysBetween is called with a string
        // first argument.
        String now = String.valueOf(DateUtils.currentMillisMinusOne());

        // 时间差
        long diff = DateUtils.daysBetween(now, DateUtils.dateToTimestamp(vipTime));
        // The result is whatever DateUtils.daysBetween computes from the current moment and the
        // timestamp of vipTime; its sign convention is defined there.
        return diff;
    }

    /*
        获取特色功能
     */
    public List<String> getVipPrivilegeList(){
        if (TextUtils.isEmpty(vipPrivilege)){
            return new ArrayList<String>();
        } else {
            // String.split drops trailing empty strings, so "A##B##" gives [A, B]. Arrays.asList
            // returns a fixed-size list backed by that array, so callers can't add or remove
            // items, while the empty case returns a modifiable ArrayList.
            String[] items = vipPrivilege.split("##");
            return Arrays.asList(items);
        }

    }
    /*
       权益列表
    */
    public List<String> getVipBuyDesList(){
        if (TextUtils.isEmpty(buyDesc)){
            return new ArrayList<String>();
        } else {
            // Same splitting and list rules as getVipPrivilegeList.
            String[] items = buyDesc.split("##");
            return Arrays.asList(items);
        }
    }

    /**
     * 是否显示广告 ： 1-显示 0-不显示
     * @return
     */
    public boolean isShowAd() {
        // Reads the shared instance, not this object; only "1" shows ads, so a null value hides
        // them.
        return "1".equals(UserModeConfig.getInstance().getIsShowAd()) ? true : false;
    }
    public String getIsShowAd(){
        return  isShowAd;
    }

    public void setLiteracyFreeNum(String literacyFreeNum) {
        this.literacyFreeNum = literacyFreeNum;
    }

    public void setTranslateFreeNum(String translateFreeNum) {
        this.translateFreeNum = translateFreeNum;
    }

    public void setExcelFreeNum(String excelFreeNum) {
        this.excelFreeNum = excelFreeNum;
    }

    /* 识别点击减量*/
    public String getLiteracyFreeNum() {
        // Only null falls back to "3"; an empty string is returned as is.
        return literacyFreeNum == null ? "3" : literacyFreeNum;
    }
    // 翻译按钮
    public String getTranslateFreeNum() {
        // Same "3" fallback for null as getLiteracyFreeNum.
        return translateFreeNum == null ? "3" : translateFreeNum;
    }
    // excel  按钮
    public String getExcelFreeNum() {
        // Same "3" fallback for null as getLiteracyFreeNum.
        return excelFreeNum == null ? "3" : excelFreeNum;
    }
    public String getVipTime() {
        return vipTime ;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getUsedCapacity() {
        return usedCapacity;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getBanner() {
        return banner;
    }

    public String getAllFinished() {
        return allFinished;
    }

    public String getCouponMoney() { return couponMoney; }

    public String getCouponId() { return couponId; }

    /**
     * True only for "1"; getIsShowCoupon below gives the raw string.
     */
    public boolean isShowCoupon() { return "1".equals(isShowCoupon);}

    public String getIsShowCoupon() {
        return isShowCoupon;
    }

    public boolean isNewShowCoupon() { return "1".equals(isNewShowCoupon);}

    public boolean isShowMyRewardButton() {
        return "1".equals(isShowMyRewardButton)?true:false;
    }
    public Boolean getIsShowlaunchscreen() {
        if (isShowlaunchscreen==null){
            // A missing key (null) means show the launch screen; once a value is set, only "1"
            // shows it.
            return true;
        }else {
            return "1".equals(isShowlaunchscreen)?true:false;
        }
    }
    public String getIsShowMyRewardButton() {
        return isShowMyRewardButton;
    }
    public String getWxAppId() {
        return wxAppId;
    }

    public String getZuid() {
        return zuid;
    }

    public String getKsAppid() {
        // Null becomes an empty string, so callers always get a non-null value.
        return ksAppid == null ? "" : ksAppid;
    }

    public int getPayUrlType() {
        return payUrlType;
    }

    public String getBuyDesc() {
        return buyDesc;
    }

    public String getTheWeixinContact() {
        return theWeixinContact;
    }

    public String getTheMobileContact() {
        return theMobileContact;
    }

    public String getVipPrivilege() {
        return vipPrivilege;
    }


    public String getToutiaoAppid() {
        // Null falls back to a fixed built-in id string; any value from the JSON, even an empty
        // one, is returned instead.
        return toutiaoAppid == null ? "887562411" : toutiaoAppid;
    }

    public String getGdtAppid() {
        // Same null fallback rule as getToutiaoAppid, with its own built-in id.
        return gdtAppid == null ? "1200091779" : gdtAppid;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public String getVipRights(){
        return vipRights;
    }

    public int getFilterSelected() {
        return FilterSelected;
    }

    public void setFilterSelected(int filterSelected) {
        // Changes only memory; without a cached value the field starts at 2.
        FilterSelected = filterSelected;
    }

    public boolean getIsShowGiude() {
        // Only 1 shows the guide; 0 from a missing key hides it.
        return isShowGiude==1?true:false;
    }

    public boolean getIsShowGiudevip() {
        return isShowGiudevip==1?true:false;
    }

    public String getFilingNumber() {
        return filingNumber;
    }

    public String getFilingName() {
        return filingName;
    }

    public boolean getIsHuaweiIap() {
        if (isHuaweiIap==1){
            // True only when the flag is 1 and the lower-cased App channel name contains the
            // vendor substring checked here. Any other channel returns false even with the flag
            // on, and getChannel is called only after the flag check passes.
            if (App.getInstance().getChannel().toLowerCase().contains("huawei")){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public Boolean getIsEnableVipLogin() {
        // Returns a boxed Boolean that is never null, since the int comparison always yields a
        // value.
        return isEnableVipLogin==1?true:false;
    }


    public boolean isShowMemberLogin(){
        // Both must hold: VIP login enabled, and isGuest equal to 1.
        return getIsEnableVipLogin()&&isGuest==1;
    }
    public boolean getIsShowCouple1() {
        return "1".equals(isShowCouple1);
    }

    public boolean getIsShowCouple2() {
        return "1".equals(isShowCouple2);
    }

    public boolean getIsShowCouple3() {
        return "1".equals(isShowCouple3);
    }

    public boolean getIsShowCouple4() {
        return "1".equals(isShowCouple4);
    }

    public boolean getIsShowCouple5() {
        return "1".equals(isShowCouple5);
    }

    public boolean getIsShowCouple6() {
        return "1".equals(isShowCouple6);
    }

    public boolean getIsShowCouple7() {
        return "1".equals(isShowCouple7);
    }

    public int getFilePosition() {
        return filePosition;
    }

    /**
     * Raw ints returned without interpretation; callers decide what each value means, with 0 for a
     * missing key.
     */
    public int getFormRecognition() {
        return formRecognition;
    }

    public int getFormatConversion() {
        return formatConversion;
    }

    public String getIsShowShopButton() {
        return isShowShopButton;
    }

    public String getIsShowVip() {
        return isShowVip;
    }

    public int getOldPphotoRepair() {
        return oldPphotoRepair;
    }

    public boolean isShowShopButton() {
        return "1".equals(isShowShopButton);
    }

    /**
     * Setters below update only this object; other callers see the change only when this is the
     * shared instance, and nothing here saves it to "scanner_config".
     */
    public void setAllFinished(String allFinished) {
        this.allFinished = allFinished;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBuyDesc(String buyDesc) {
        this.buyDesc = buyDesc;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFilePosition(int filePosition) {
        this.filePosition = filePosition;
    }

    public void setFilingName(String filingName) {
        this.filingName = filingName;
    }

    public void setFilingNumber(String filingNumber) {
        this.filingNumber = filingNumber;
    }

    public void setFormRecognition(int formRecognition) {
        this.formRecognition = formRecognition;
    }

    public void setFormatConversion(int formatConversion) {
        this.formatConversion = formatConversion;
    }

    public void setGdtAppid(String gdtAppid) {
        this.gdtAppid = gdtAppid;
    }

    public void setHideUserVipCard(int hideUserVipCard) {
        this.hideUserVipCard = hideUserVipCard;
    }

    public void setIsCopyVIP(String isCopyVIP) {
        this.isCopyVIP = isCopyVIP;
    }

    public void setIsHuaweiIap(int isHuaweiIap) {
        this.isHuaweiIap = isHuaweiIap;
    }

    /**
     * isLogin treats only 1 as logged in, so any other int counts as logged out.
     */
    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsShowAd(String isShowAd) {
        this.isShowAd = isShowAd;
    }

    public void setIsShowCoupon(String isShowCoupon) {
        this.isShowCoupon = isShowCoupon;
    }

    public void setIsShowMyRewardButton(String isShowMyRewardButton) {
        this.isShowMyRewardButton = isShowMyRewardButton;
    }

    public void setIsShowShopButton(String isShowShopButton) {
        this.isShowShopButton = isShowShopButton;
    }

    public void setIsShowVip(String isShowVip) {
        this.isShowVip = isShowVip;
    }

    public void setOldPphotoRepair(int oldPphotoRepair) {
        this.oldPphotoRepair = oldPphotoRepair;
    }

    public void setPayUrlType(int payUrlType) {
        this.payUrlType = payUrlType;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    public void setTheMobileContact(String theMobileContact) {
        this.theMobileContact = theMobileContact;
    }

    public void setTheWeixinContact(String theWeixinContact) {
        this.theWeixinContact = theWeixinContact;
    }

    public void setToutiaoAppid(String toutiaoAppid) {
        this.toutiaoAppid = toutiaoAppid;
    }

    public void setUsedCapacity(String usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    /**
     * isVipUser compares against 1, so any other value means not VIP.
     */
    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public void setVipPrivilege(String vipPrivilege) {
        this.vipPrivilege = vipPrivilege;
    }

    public void setVipRights(String vipRights) {
        this.vipRights = vipRights;
    }

    /**
     * returnVipTime turns this into a timestamp through DateUtils.dateToTimestamp, so the string
     * must use the format that method parses.
     */
    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }
}
