/*
 * Wraps a single public result string, read directly rather than through accessors.
 */
package cn.cyroro.scanner.entity;

/**
 * 默认通用的实体
 */
public class BaiduFileEntity {

    public String result_data;// 结果
}
