/*
 * A public-field holder that pairs an error code and message with a nested result object.
 */
package cn.cyroro.scanner.entity;

/**
 * 默认通用的实体
 */
public class BaiduResult {

    public int error_code;
    public String error_msg;
    public String foreground;
    public BaiduFileEntity result;// 结果

}
