/*
 * Builds a POST JSON body that replaces the request with an encoded envelope. Headers are moved
 * into a map under the key headers, and that map's JSON is passed through ZJEncrypt.ZJ_encode. The
 * body sent is only a JSON object holding encryptData and encryptVersion.
 */
package app.network.param

import app.util.ActivityHelper
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonArrayParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil
import java.util.HashMap

/**
 * 数组类型
 */
@Param(methodName = "postEncryptJsonArray")
class EncryptJsonArrayParam : JsonArrayParam {

    @JvmField
    var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    constructor(url: String) : super(url, Method.POST)

    override fun getRequestBody(): RequestBody {
        val `object` = HashMap<String, String>()
        `object`.put("", "")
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
        val params = bodyParam
        if (params != null) {
            add(params)
        }
        //发送之前获取加密内容
        val c = HashMap<String, String>()
        c.put("encryptData", ZJEncrypt.ZJ_encode(ActivityHelper.currentActivity(), GsonUtil.toJson(bodyMap)))
        c.put("encryptVersion", "AE86_3C8_5")
        bodyMap.clear()
        var bodyContent = GsonUtil.toJson(c)
        // The parent body is not used: the bytes sent are the UTF-8 JSON of c, such as
        // {"encryptData":"…","encryptVersion":"AE86_3C8_5"}.
        return bodyContent.toByteArray(Charsets.UTF_8).toRequestBody(mediaType)
    }
}
