/*
 * Turns any Throwable from a request into a ResponeThrowable that carries an int code and a
 * display message. handleException tests the error type in a fixed order and builds one result per
 * branch. Server errors keep their own code and message, while the other kinds map to the ERROR
 * constants. RxSubcriber and RxFileSubcriber call it and pass the code and message on to their
 * failure callbacks.
 */
package cn.cyroro.scanner.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.Serializable;
import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class ExceptionHandler implements Serializable {
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * The first matching instanceof branch wins, and every branch returns a non-null result with
     * both code and message filled in.
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = null;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            httpException.code();
            ex.message = "网络不可用，请检查网络设置";//均视为网络错误
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and android.net parse failures all map to code 1001.
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "网络不可用，请检查网络设置";//未知错误
            return ex;
        }
    }

    /**
     * The public message field is separate from Throwable.getMessage, which the first constructor
     * takes from the wrapped cause; callers read the field.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
        /**
         * Sets only the code; the message field stays null.
         */
        public ResponeThrowable(int errorCode, String errorMsg) {
            this.code = errorCode;
        }
    }

    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * Http错误
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
    }


    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

}
