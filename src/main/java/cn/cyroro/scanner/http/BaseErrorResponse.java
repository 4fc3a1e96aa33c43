/*
 * Read-only error body; callers take whichever of msg or message is filled, and code is 0 if
 * absent.
 */
package cn.cyroro.scanner.http;

/**
 * 接口错误结构，错误信息可能在 msg 或 message 中
 */
public class BaseErrorResponse {
    private int code;
    private String msg;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
