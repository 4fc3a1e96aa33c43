/*
 * Adds the common headers to every request: getCommonHeader gathers sessionid, zuid, version,
 * system, adrid, model and lang from the HeaderEntity singleton, and intercept sets each on a copy
 * of the request.
 */
package cn.cyroro.scanner.http.interceptor;

import cn.cyroro.scanner.entity.HeaderEntity;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：会话、设备与版本信息
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header replaces any value the request already had under the same name, so these values
        // win.
        for (Map.Entry<String, String> entry : getCommonHeader(HeaderEntity.Companion.getInstance().getSessionid()).entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    /**
     * 空值不放入
     */
    public Map<String, String> getCommonHeader(String token) {
        HeaderEntity header = HeaderEntity.Companion.getInstance();
        Map<String, String> map = new TreeMap<>();
        map.put("sessionid", token);
        map.put("zuid", header.getZuid());
        map.put("version", header.getVersion());
        map.put("system", header.getSystem());
        map.put("adrid", header.getAdrid());
        map.put("model", header.getModel());
        map.put("lang", header.getLang());
        // An absent session therefore sends no sessionid header at all rather than a blank one.
        map.values().removeIf(value -> value == null || value.isEmpty());
        return map;
    }
}
