/*
 * Stores quota figures as strings and converts two of them to whole numbers when they are read.
 */
package cn.cyroro.scanner.entity;

import app.util.BigDecimalUtils;

/**
 * 网盘的实体
 */
public class BaseInfoEntity {

    private String capacity;
    private String cpc;
    private String usedCapacity;// 已经使用的容量
    private String usedCpc;

    public String getCapacity() {
        return capacity;
    }

    /*
     * 以M为单位
     * */
    public int getCpc() {
        // Divides by 1048576 (1024 × 1024); Integer.parseInt then throws NumberFormatException if
        // the returned string has a fractional part or is not numeric.
        String divide = BigDecimalUtils.divideStr(cpc, "1048576", 0);
        return Integer.parseInt(divide);
    }

    public String getUsedCapacity() {
        return usedCapacity;
    }

    public int getUsedCpc() {
        // The quotient is parsed as a double and rounded up, so a quotient of "2.1" yields 3
        // rather than 2.
        String divide = BigDecimalUtils.divideStr(usedCpc, "1048576", 1);
        return (int) Math.ceil(Double.parseDouble(divide));
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCpc(String cpc) {
        this.cpc = cpc;
    }

    public void setUsedCapacity(String usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    public void setUsedCpc(String usedCpc) {
        this.usedCpc = usedCpc;
    }
}
