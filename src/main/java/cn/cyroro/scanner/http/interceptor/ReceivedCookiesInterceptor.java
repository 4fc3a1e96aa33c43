/*
 * Copies the sessionid cookie of each response into the scanner_cookie preference; the response
 * itself passes on unchanged.
 */
package cn.cyroro.scanner.http.interceptor;

import com.android.library.utils.SharedPreferencesHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 接收 Cookie：服务器下发的 sessionid 存入 scanner_cookie，后续请求头从这里读取
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        for (String cookie : response.headers("Set-Cookie")) {
            // Only the part before the first semicolon is the name=value pair; attributes such as
            // Path or Expires are cut off.
            String pair = cookie.split(";")[0].trim();
            if (pair.startsWith("sessionid=")) {
                SharedPreferencesHelper.put("scanner_cookie", pair.substring("sessionid=".length()));
            }
        }
        return response;
    }
}
