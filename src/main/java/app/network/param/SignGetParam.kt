/*
 * Signs a GET request from its headers while its URL is built. Non-empty values other than model
 * and imsi are joined as key=value pairs with &, signed with ZJEncrypt.ZJ_sign, and set as the
 * uppercased sign header.
 */
package app.network.param

import android.text.TextUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import java.util.Locale

@Param(methodName = "getSignParam")
class SignGetParam(url: String) : NoBodyParam(url, Method.GET) {

    override fun getHttpUrl(): HttpUrl {
        val builder = StringBuilder()
        var isChecked = true
        for (key in headers.names()) {
            // Unlike the form variant, this check lets zuid into the signed string.
            if (key != "model" && key != "imsi") {
                val value = headers[key]
                if (!TextUtils.isEmpty(value)) {
                    if (!isChecked) {
                        builder.append("&")
                    }
                    isChecked = false
                    builder.append(key)
                    builder.append("=")
                    builder.append(value)
                }
            }
        }
        TextUtils.isEmpty(builder)
        val sign = ZJEncrypt.ZJ_sign(this, builder.toString())
        addHeader("sign", sign.uppercase(Locale.ROOT))
        // The question mark is added only when there are query parameters, so an empty query
        // yields the bare URL.
        return if (queryParam.isEmpty()) simpleUrl.toHttpUrl() else (
            simpleUrl + "?" + queryParam
        ).toHttpUrl()
    }
}
