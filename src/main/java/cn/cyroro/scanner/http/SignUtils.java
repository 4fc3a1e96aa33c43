/*
 * Signs request parameters by merging in the common headers, joining the non-empty pairs in key
 * order, and storing their MD5 under sign.
 */
package cn.cyroro.scanner.http;

import cn.cyroro.scanner.http.interceptor.HeaderInterceptor;

import com.android.library.utils.StringUtils;

import app.util.Md5Util;

import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    /**
     * Changes and returns the map passed in. The TreeMap keeps keys sorted, so equal input always
     * yields the same string.
     */
    private TreeMap<String, String> sign(TreeMap<String, String> mParams, String token) {
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        Map<String, String> mHeaderParams = headerInterceptor.getCommonHeader(token);
        mParams.putAll(mHeaderParams);
        //去除model imsi不参与签名
        mParams.remove("model");
        mParams.remove("imsi");
        StringBuffer sbHash = new StringBuffer();
        int i = 1;
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Empty values are left out. With a=1, b empty and c=3, the string is a=1&c=3 followed
            // by the key pair. If every value is empty, it starts with &.
            if (StringUtils.isNotEmpty(value)) {
                if (i != 1) {
                    sbHash.append("&");
                }
                i = 0;
                sbHash.append(key).append("=").append(value);
            }
        }
        sbHash.append("&key").append("=").append("YOUR_SIGN_KEY");
        String sign = sbHash.toString();
        // The sign entry is put after hashing, so the value written here is not part of the string
        // it was computed from.
        mParams.put("sign", Md5Util.md5(sign, true, 32));
        return mParams;
    }

    public TreeMap<String, String> signData(TreeMap<String, String> map, String token) {
        return sign(map, token);
    }

}
