/*
 * Sends a POST JSON body that wraps the original request. Non-null headers go into a map under
 * headers and are removed from the request, and the JSON parameters are merged into the same map.
 * That map's JSON is passed through ZJEncrypt.ZJ_encode, and only an object with encryptData and
 * encryptVersion is written out as UTF-8 with mediaType.
 */
package app.network.param

import app.util.ActivityHelper
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil
import java.util.HashMap

@Param(methodName = "postEncryptJson")
class EncryptJsonParam : JsonParam {


    @JvmField
    var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    constructor(url: String) : super(url, Method.POST)
    override fun getRequestBody(): RequestBody {
        val bodyMap = HashMap<String, Any>()
        val headersMap = HashMap<String, String>()
        for (key in headers.names()) {
            val value = headers[key]
            if (value != null) {
                headersMap.put(key, value)
            }
            removeAllHeader(key)
        }
        bodyMap.put("headers", headersMap)
        val params: Map<String, Any>? = bodyParam
        if (params != null) {
            // Because putAll runs after the headers entry is added, a parameter named headers
            // replaces the collected header map.
            bodyMap.putAll(params)
        }
        //发送之前获取加密内容
        val c = HashMap<String, String>()
        c.put("encryptData", ZJEncrypt.ZJ_encode(ActivityHelper.currentActivity(), GsonUtil.toJson(bodyMap)))
        c.put("encryptVersion", "AE86_3C8_5")
        bodyMap.clear()
        var bodyContent = GsonUtil.toJson(c)
        return bodyContent.toByteArray(Charsets.UTF_8).toRequestBody(mediaType)
    }


}
