/*
 * Unchecked, so it can leave a parsing step without declarations; getCode returns the backend's
 * error code alongside the message.
 */
package cn.cyroro.scanner.http;

/**
 * 解析出接口错误结构时抛出，带有接口返回的错误码
 */
public class AnalysisErrorException extends RuntimeException {
    private final int code;

    public AnalysisErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
