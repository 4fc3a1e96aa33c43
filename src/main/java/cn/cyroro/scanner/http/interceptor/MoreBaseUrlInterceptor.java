/*
 * Reads the scanner.backend property on every request, so setting or clearing it takes effect
 * without rebuilding the client.
 */
package cn.cyroro.scanner.http.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多基准Url配置：系统属性 scanner.backend（如 http://127.0.0.1:8080/）设置时，
 * 应用服务器与云接口的请求都改发到该地址，路径与参数不变；未设置时按代码中的地址请求
 */
public class MoreBaseUrlInterceptor implements Interceptor {
    public static final String BACKEND_PROPERTY = "scanner.backend";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An unset or unparseable property gives null from HttpUrl.parse, and the request goes out
        // untouched.
        HttpUrl backend = HttpUrl.parse(System.getProperty(BACKEND_PROPERTY, ""));
        if (backend == null) {
            return chain.proceed(request);
        }
        // Path and query stay from the original URL; any path in the property is ignored, and
        // port() yields the scheme's default port when the property names none.
        HttpUrl url = request.url().newBuilder()
                .scheme(backend.scheme())
                .host(backend.host())
                .port(backend.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
