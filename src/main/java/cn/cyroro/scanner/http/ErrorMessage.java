/*
 * Error handed to the screen; the one-argument constructor keeps the code at ERROR_CODE_UNKNOW,
 * while the two-argument one replaces it.
 */
package cn.cyroro.scanner.http;

/**
 * 请求失败时交给界面的错误码与错误信息
 */
public class ErrorMessage {
    private int code = GlobalErrorMessage.ErrorCode.ERROR_CODE_UNKNOW;
    private String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    public ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
