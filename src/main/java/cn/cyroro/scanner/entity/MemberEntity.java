/*
 * Groups the product price list with the available payment ways. Both lists are stored and
 * returned as the same references, without copying.
 */
package cn.cyroro.scanner.entity;

import java.util.List;

/**
 * 会员中心的实体
 */
public class MemberEntity {

    private List<ProductEntity> payPrices;
    private List<PayWayEntity> payWays;

    public List<ProductEntity> getPayPrices() {
        return payPrices;
    }

    public List<PayWayEntity> getPayWays() {
        return payWays;
    }

    public void setPayPrices(List<ProductEntity> payPrices) {
        this.payPrices = payPrices;
    }

    public void setPayWays(List<PayWayEntity> payWays) {
        this.payWays = payWays;
    }
}
