/*
 * Looks up a display message for a server error code from a static SparseArray filled once when
 * the class loads.
 */
package cn.cyroro.scanner.http;

import android.util.SparseArray;

public class GlobalErrorMessage {
    public interface ErrorCode {
        /**
         * 未登录异常Code
         */
        public static final int ERROR_CODE_0001 = 400001;
        public static final int ERROR_CODE_UNKNOW = -1;
        public static final int ERROR_CODE_1000 = 10001;
        public static final int ERROR_EXCHANGE_1002 = 10002;
        public static final int ERROR_EXCHANGE_1009 = 1009;
        public static final int ERROR_EXCHANGE_1010 = 1010;
    }

    private static SparseArray<String> mErrorMsg = new SparseArray<>();

    static {
        // Only codes 400001 and 10001 get text; the other ErrorCode constants have no entry.
        mErrorMsg.put(ErrorCode.ERROR_CODE_0001, ErrorMessage.ERROR_MESSAGE_0001);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1000, ErrorMessage.ERROR_MESSAGE_1000);
    }

    public interface ErrorMessage {
        public static final String ERROR_MESSAGE_0001 = "未登录";
        public static final String ERROR_MESSAGE_UNKNOW = "未知异常";
        public static final String ERROR_MESSAGE_1000 = "无网络连接";
    }

    /**
     * 通过错误码获取当前网络错误信息
     */
    public static String getErrorMsg(int code) {
        // Codes with no entry fall back to 未知异常; for example, 10002 or -1 both return it.
        return mErrorMsg.get(code, ErrorMessage.ERROR_MESSAGE_UNKNOW);
    }

}
