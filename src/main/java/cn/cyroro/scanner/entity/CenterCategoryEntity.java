/*
 * Describes one category entry: a type key string, a title, an int resource id, an extra text and
 * an isMore flag. The class defines the string constants below for the type key. VIP time and
 * validity fields are filled in only through setters.
 */
package cn.cyroro.scanner.entity;

/**
 * 中心分类的实体
 */
public class CenterCategoryEntity {

    /**
     * The constants are plain strings, so any lookup of an entry by its type must compare with
     * equals, not ==.
     */
    public static final String SYNC_SETTING = "sync_setting";// 同步设置

    public static final String INSTRUCTIONS = "instructions";// 使用说明

    public static final String PRIVACY_PROTOCOL = "privacy_protocol";// 隐私协议

    public static final String USER_AGREEMENT = "user_agreement";// 用户协议

    public static final String COOPERATION_SDK = "cooperation_sdk";// 合作SDK

    public static final String FEED_REPORT = "feedreport";// 举报信息

    public static final String CURRENT_VERSION = "current_version";// 当前版本

    public static final String FEED_BACK = "feedback";// 意见反馈

    public static final String OTHER_SET = "other_set";// 其他设置

    public static final String AREA_RECOMMEND = "area_recommend";// 地区推荐

    public static final String RECOMMEND_ATION = "recommend_ation";// 推荐活动

    public static final String AD_SETTING = "ad_setting";// 广告设置

    public static final String MORE_SETTING = "more_setting";// 更多设置

    public static final String CANCEL_PRIVACY_PROTOCOL = "cancel_privacy_protocol";// 取消隐私协议

    public static final String SHARE_APP = "share_app";// 分享

    public static final String MEMBER = "member";// 会员中心

    public static final String ONLINE_SERVICE = "online_service";// 在线客服

    public static final String MESSAGE_SWITCH = "message_switch";// 消息开关

    public static final String CLER_CACHE = "clear_cache";// 清理缓存

    public static final String RECYCLE_BIN = "recycle_bin";// 回收站

    public static final String SETTING_LANGUAGE = "setting_language";// 语言设置

    private String type;
    private String title;
    private int resId;
    private boolean isMore;
    private String other;
    /**
     * No constructor sets vipTime or vipIsValid, so they stay null and 0 until setVipTime and
     * setVipIsValid run.
     */
    private String vipTime;
    private int vipIsValid;

    /**
     * Shorter form that delegates to the full constructor with isMore set to true.
     */
    public CenterCategoryEntity(String type, String title, int resId, String other) {
        this(type, title, resId, other, true);
    }

    /**
     * Stores every argument as given, with no null checks on type, title or other.
     */
    public CenterCategoryEntity(String type, String title, int resId, String other, boolean isMore) {
        this.type = type;
        this.title = title;
        this.resId = resId;
        this.other = other;
        this.isMore = isMore;
    }

    public String getOther() {
        return other;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public String getVipTime() {
        return vipTime;
    }

    /**
     * Returns the constructor's flag, which is true through the four-argument form, unless setMore
     * has changed it since.
     */
    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

}
