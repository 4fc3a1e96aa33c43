/*
 * Holds one user's account profile as plain fields with getters and setters, and derives a few
 * flags from those fields. It works out guest status from an int code, counts how many of the
 * mobile, WeChat and QQ bindings are set, and checks whether the account was created in the last
 * 24 hours. The derived methods read the boxed binding fields and the creation time string, so
 * those setters must run before the derived methods are called.
 */
package cn.cyroro.scanner.entity;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Desc: 用户实体类
 */
public class UserEntity {
    //用户ID
    private int id;
    //游客 0 不是 1 是
    private int isGuest;
    //用户创建时间
    private String userCreateTime;
    //app标识
    private int appId;
    //头像
    private String avatar;
    //昵称
    private String nickName;
    //是否绑定手机
    private Boolean bindMobile;
    //QQ绑定昵称
    private String qqName;
    //微信绑定昵称
    private String wxName;
    //是否绑定苹果
    private Boolean bindApple;
    //是否绑定QQ
    private Boolean bindQq;
    //是否绑定微信
    private Boolean bindWx;
    //电话号码
    private String mobile;
    //会员有效期
    private String vipTime;
    //简介
    private String intro;
    //完整会员时间
    private String fullVipTime;
    //简短会员时间
    private String shortVipTime;
    //用户金币
    private int coinAmount;
    //是否是会员
    private boolean isVip;

    public int getAppId() {
        return appId;
    }

    public String getAvatar() {
        return avatar;
    }

    public Boolean getBindApple() {
        return bindApple;
    }

    public Boolean getBindMobile() {
        return bindMobile;
    }

    public Boolean getBindQq() {
        return bindQq;
    }

    public Boolean getBindWx() {
        return bindWx;
    }

    public int getCoinAmount() {
        return coinAmount;
    }

    public String getCreatedTime() {
        return userCreateTime;
    }

    public String getFullVipTime() {
        return fullVipTime;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Only the stored value 1 counts as a guest; 0 and any other number give false.
     */
    public Boolean getIsGuest() {
        return isGuest == 1;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQqName() {
        return qqName;
    }

    public String getShortVipTime() {
        return shortVipTime;
    }

    public String getVipTime() {
        return vipTime;
    }

    public String getWxName() {
        return wxName;
    }

    /**
     * The three Boolean fields are unboxed here, so each must have been set. Evaluation stops at
     * the first true one, and bindApple takes no part.
     */
    public boolean isBind() {
        return bindMobile || bindWx || bindQq;
    }

    /**
     * Counts the mobile, WeChat and QQ bindings, giving 0 to 3. For example, mobile and QQ bound
     * with WeChat not bound gives 2. All three fields are unboxed, so none may be unset.
     */
    public int isBindSize() {
        int bindSize = 0;
        if (bindMobile) {
            bindSize++;
        }

        if (bindWx) {
            bindSize++;
        }
        if (bindQq) {
            bindSize++;
        }
        return bindSize;
    }

    /**
     * 是否是新用户（注册时间 24小时以内）
     */
    public boolean isNewUser() {
        // With no creation time the user is never treated as new.
        if (userCreateTime == null) {
            return false;
        }
        // The time string must follow this pattern, such as 2000-01-01 08:00:00, to be turned into
        // epoch milliseconds.
        long time = TimeUtils.string2Millis(userCreateTime, "yyyy-MM-dd HH:mm:ss");
        // The window is 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an int. A user created
        // 10 hours ago gives 36,000,000, which is within it. A creation time later than now gives
        // a negative difference and also counts as new.
        if ((System.currentTimeMillis() - time) <= (1000 * 60 * 60 * 24)) {
            return true;
        }
        return false;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindApple(Boolean bindApple) {
        this.bindApple = bindApple;
    }

    public void setBindMobile(Boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBindQq(Boolean bindQq) {
        this.bindQq = bindQq;
    }

    public void setBindWx(Boolean bindWx) {
        this.bindWx = bindWx;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    /**
     * Stores the value read by getCreatedTime and parsed by isNewUser, so it should use the
     * yyyy-MM-dd HH:mm:ss layout.
     */
    public void setCreatedTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public void setFullVipTime(String fullVipTime) {
        this.fullVipTime = fullVipTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Takes the raw code; getIsGuest turns it into a Boolean that is true only for 1.
     */
    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public void setShortVipTime(String shortVipTime) {
        this.shortVipTime = shortVipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

}
