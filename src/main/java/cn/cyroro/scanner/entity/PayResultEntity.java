/*
 * Pairs an order number with an int status code, which reads 0 until setOrderStatus runs.
 */
package cn.cyroro.scanner.entity;

/**
 * 支付结果的实体
 */
public class PayResultEntity {

    private String orderNo;
    private int orderStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
