/*
 * Generic wrapper whose data carries the typed payload of each endpoint, while code and message
 * describe the outcome.
 */
package cn.cyroro.scanner.http;

/**
 * 接口统一返回结构：code 为 0 表示成功
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
