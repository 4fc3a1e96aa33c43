/*
 * Signs a POST JSON request with an MD5 over its headers and leaves the body unencoded. Non-null
 * headers are copied into a map, and the non-empty ones other than model and imsi are joined as
 * key=value pairs. Then &key= is appended, and the Md5Util.md5 result becomes the sign header. The
 * body is the JSON of bodyParam in UTF-8.
 */
package app.network.param

import android.text.TextUtils
import app.util.Md5Util
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil
import java.util.HashMap

@Deprecated("请不要使用postsignjson")
@Param(methodName = "postSignJsonParam")
class SignJsonParam : JsonParam {

    @JvmField
    var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    constructor(url: String) : super(url, Method.POST)

    override fun getRequestBody(): RequestBody {

        val builder = StringBuilder()
        var isNoParam = true

        val map = HashMap<String, String>()
        for (key in headers.names()) {
            val value = headers[key]
            if (value != null) {
                map.put(key, value)
            }
        }
        for (key in map.keys) {
            if (key == "model" || key == "imsi") continue
            // The value is read again from headers rather than from map, so the map only supplies
            // the set of keys.
            val value = headers[key]
            if (!TextUtils.isEmpty(value)) {
                if (!isNoParam) {
                    builder.append("&")
                }
                isNoParam = false
                builder.append(key)
                builder.append("=")
                builder.append(value)
            }
        }
        TextUtils.isEmpty(builder)
        var newBuilder = StringBuilder()
        newBuilder.append(builder)
        newBuilder.append("&key=")
        // Example: headers t=5 and u=7 hash the string t=5&u=7&key=, with the pairs in the map's
        // key order.
        val sign: String = Md5Util.md5(newBuilder.toString(), false, 32)
        addHeader("sign", sign)
        return GsonUtil.toJson(bodyParam)
            .toByteArray(Charsets.UTF_8)
            .toRequestBody(mediaType)
    }


}
