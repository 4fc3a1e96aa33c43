/*
 * Adapts the update library's HttpManager interface to OkHttpUtils: GET and POST requests send the
 * caller's params and forward either the response body or the exception text, and downloads save
 * to a given directory and file name while relaying progress. Before each request, every method
 * gathers common values (the stored session cookie, the analytics channel and the current Unix
 * time in seconds) into a key-sorted map and joins them into a query-style string ending with a
 * key entry.
 */
package cn.cyroro.scanner.http;

import androidx.annotation.NonNull;

import cn.cyroro.scanner.App;

import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.vector.update_app.HttpManager;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * http接口
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * Builds a fresh map per call; the cookie and channel are added only when non-empty, so the
     * map may hold just the time entry.
     */
    private TreeMap<String, String> getCommonHeader() {
        TreeMap<String, String> map = new TreeMap<>();
        String cookie = SharedPreferencesHelper.getString("scanner_cookie");
        if (StringUtils.isNotEmpty(cookie)) {
            map.put("sessionid", cookie);
        }
        String channel = AnalyticsConfig.getChannel(App.getContext());
        if (StringUtils.isNotEmpty(channel)) {
            map.put("channel", channel);
        }
        // Milliseconds are divided down to whole seconds, e.g. 12345678 ms becomes "12345".
        map.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return map;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callBack) {
        TreeMap<String, String> treeMap = getCommonHeader();
        treeMap.remove("model");
        treeMap.remove("imsi");
        StringBuffer str = new StringBuffer();
        boolean isFirst = true;
        // TreeMap iterates in ascending key order, so entries always join as channel, sessionid,
        // time; empty values are skipped and isFirst prevents a leading "&", e.g. channel "a", no
        // cookie, time 100 gives "channel=a&time=100". Because time is always present, the string
        // is never empty before the key is appended.
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (StringUtils.isNotEmpty(value)) {
                if (!isFirst) {
                    str.append("&");
                }
                isFirst = false;
                str.append(key);
                str.append("=");
                str.append(value);
            }
        }
        str.append("&key=YOUR_SIGN_KEY");
        ((GetBuilder) OkHttpUtils.get().url(url)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError(e.toString());
            }

            @Override
            public void onResponse(String responseBody, int id) {
                callBack.onResponse(responseBody);
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callBack) {
        TreeMap<String, String> treeMap = getCommonHeader();
        treeMap.remove("model");
        treeMap.remove("imsi");
        StringBuffer str = new StringBuffer();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (StringUtils.isNotEmpty(value)) {
                if (!isFirst) {
                    str.append("&");
                }
                isFirst = false;
                str.append(key);
                str.append("=");
                str.append(value);
            }
        }
        str.append("&key=YOUR_SIGN_KEY");
        ((PostFormBuilder) OkHttpUtils.post().url(url)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError(e.toString());
            }

            @Override
            public void onResponse(String responseBody, int id) {
                callBack.onResponse(responseBody);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String targetFileDir, @NonNull String targetFileName, @NonNull final HttpManager.FileCallback callback) {
        TreeMap<String, String> treeMap = getCommonHeader();
        treeMap.remove("model");
        treeMap.remove("imsi");
        StringBuffer str = new StringBuffer();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (StringUtils.isNotEmpty(value)) {
                if (!isFirst) {
                    str.append("&");
                }
                isFirst = false;
                str.append(key);
                str.append("=");
                str.append(value);
            }
        }
        str.append("&key=YOUR_SIGN_KEY");
        // The download is a plain GET with no params; FileCallBack writes the body to
        // targetFileDir/targetFileName and hands back the resulting File.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(targetFileDir, targetFileName) {

            @Override
            public void inProgress(float progress, long total, int id) {
                // The base implementation runs first, then progress and total are relayed to the
                // update callback.
                super.inProgress(progress, total, id);
                callback.onProgress(progress, total);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                callback.onBefore();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e.toString());
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onResponse(response);
            }
        });
    }
}
