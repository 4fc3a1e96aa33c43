/*
 * Holds the parameters the payment SDK needs to start a payment, all as read-only strings,
 * timestamp included.
 */
package cn.cyroro.scanner.http;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付调起参数
 */
public class PayParam {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java keyword, so the field is named paypackage and Gson maps it
     * through SerializedName.
     */
    @SerializedName("package")
    private String paypackage;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPaypackage() {
        return paypackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
