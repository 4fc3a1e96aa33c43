/*
 * Adds a sign header to a POST form. Non-empty header values other than model, imsi and zuid are
 * joined as key=value pairs with & and passed to ZJEncrypt.ZJ_sign. The result is set as the sign
 * header before the parent builds the form body.
 */
package app.network.param

import android.text.TextUtils
import app.util.ActivityHelper
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.RequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import java.util.Locale

@Param(methodName = "postSignForm")
class SignFormParam : FormParam {

    constructor(url: String) : super(url, Method.POST)

    override fun getRequestBody(): RequestBody {
        val builder = StringBuilder()
        var isNoParam = true
        for (key in headers.names()) {
            if (key == "model" || key == "imsi" || key == "zuid") continue
            val value = headers[key]
            if (!TextUtils.isEmpty(value)) {
                // Example: headers a=1, b empty and c=3 give a=1&c=3. The flag keeps a leading &
                // off the first pair.
                if (!isNoParam) {
                    builder.append("&")
                }
                isNoParam = false
                builder.append(key)
                builder.append("=")
                builder.append(value)
            }
        }
        val sign = ZJEncrypt.ZJ_sign(ActivityHelper.currentActivity(), builder.toString())
        // Uppercasing with Locale.ROOT keeps the sign independent of the device locale.
        addHeader("sign", sign.uppercase(Locale.ROOT))
        return super.getRequestBody()
    }

}
