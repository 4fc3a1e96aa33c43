/*
 * Holds an order number, an amount, a pay URL and a PayParam object, all set and read through
 * plain accessors.
 */
package cn.cyroro.scanner.entity;

import cn.cyroro.scanner.http.PayParam;

/**
 * 通用订单的实体
 */
public class OrderEntity<T> {

    private PayParam payParam;
    private String orderNo;
    private String payUrl;
    /**
     * Kept as a String, so any arithmetic on the amount needs the caller to parse it first.
     */
    private String money;

    public String getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayParam getPayParam() {
        return payParam;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayParam(PayParam payParam) {
        this.payParam = payParam;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
