/*
 * Builds a POST form whose headers and fields are packed into one JSON map, passed through
 * ZJEncrypt.ZJ_encode, and sent as the form field encryptData together with a fixed
 * encryptVersion.
 */
package app.network.param

import app.util.ActivityHelper
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.RequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil
import java.util.HashMap

@Param(methodName = "postEncryptForm")
class EncryptFormParam : FormParam {

    constructor(url: String) : super(url, Method.POST)

    override fun getRequestBody(): RequestBody {
        val bodyMap = HashMap<String, Any>()
        val headersMap = HashMap<String, String>()
        for (key in headers.names()) {
            val value = headers[key]
            if (value != null) {
                headersMap.put(key, value)
            }
            // Every header is removed, even one whose value is null, so headers reach the server
            // only inside the encoded payload.
            removeAllHeader(key)
        }
        bodyMap.put("headers", headersMap)
        val params = bodyParam
        if (params != null) {
            for (pair in params) {
                // Example: header token=abc and field page=1 give the JSON of
                // {headers={token=abc}, page=1}, and the plain fields also stay in the form.
                bodyMap.put(pair.key, pair.value as Any)
            }
        }

        //发送之前获取加密内容
        add("encryptData", ZJEncrypt.ZJ_encode(ActivityHelper.currentActivity(), GsonUtil.toJson(bodyMap)))
        bodyMap.clear()
        add("encryptVersion", "AE86_3C8_5")
        return super.getRequestBody()
    }
}
