/*
 * A mutable holder for the identifiers of a limited-time purchase: payment id, coupon id, VIP id
 * and name, and an appMobclick string.
 */
package cn.cyroro.scanner.entity;

/**
 * 限时购买的实体
 */
public class FlashSalePayEntity {

    /**
     * Every field is a String with no default, so each getter returns null until its setter runs.
     */
    private String appMobclick;
    private String payCouponId;
    private String payId;
    private String vipId;
    private String vipName;

    public String getAppMobclick() {
        return appMobclick;
    }

    public String getPayCouponId() {
        return payCouponId;
    }

    public String getPayId() {
        return payId;
    }

    public String getVipId() {
        return vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setAppMobclick(String appMobclick) {
        this.appMobclick = appMobclick;
    }

    public void setPayCouponId(String payCouponId) {
        this.payCouponId = payCouponId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
