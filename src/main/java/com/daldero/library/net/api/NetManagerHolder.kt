/*
 * Configures the shared RxHttp/OkHttp stack at startup and keeps an encoded zuid string in a file.
 * initHttpSDK stores the given headers in NetHttpClient and builds an OkHttpClient with a
 * file-backed cookie store, a LogInterceptor and 20-second timeouts. It then registers two hooks:
 * one adds every header from NetHttpClient to each request, and one rewrites each non-empty
 * response by swapping its encryptData string for the ZJEncrypt-decoded text. addHttpHeader writes
 * to the same NetHttpClient store that the request hook reads. The zuid methods prefer the
 * external-storage file when STORAGE is granted and otherwise use the internal cache file.
 */
package com.daldero.library.net.api

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PermissionUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import com.daldero.library.net.encrypt.ZuidManagerHolder
import com.daldero.library.net.interception.LogInterceptor
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import netlib.log.LogConfig
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cookie.CookieStore
import rxhttp.wrapper.utils.GsonUtil
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 描述：  入口文件，参数都是网络配置
 */
object NetManagerHolder {

    /**
     * desc:  最优先初始化
     * @param context: 上下文
     * @param baseUrl: 可以是 IP+端口 或者域名
     * @param headerMap： 网络通用header
     * @param isDebug: 是否是debug模式
     */
    fun initHttpSDK(context: Application, baseUrl: String, headerMap: Map<String, Any>?, isDebug: Boolean) {
        // A null map stores nothing, so any headers already in NetHttpClient stay as they are.
        headerMap?.let { NetHttpClient.initHttpHeaders(it) }

        // Cookie 持久化目录
        val httpCacheDirectory = File(context.externalCacheDir, "RxHttpCookie")
        // Cookies are kept in a RxHttpCookie folder under the external cache directory, so they
        // outlive the process.
        val cookieJar = CookieStore(httpCacheDirectory)
        val okHttpClient = OkHttpClient.Builder().cookieJar(cookieJar).addInterceptor(LogInterceptor())
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS).build()
        // Both hooks are installed globally on RxHttpPlugins, so this call must come before
        // requests that rely on the headers or on decoding.
        RxHttpPlugins.init(okHttpClient)
                .setOnParamAssembly { request ->
                    request?.let {
                        val method = it.method
                        //默认的 header 信息，可以是 版本
                        for ((key, value) in NetHttpClient.getHttpHeaders()) {
                            // Each value goes through toString and getValueEncoded, so newlines
                            // are dropped and non-ASCII text is URL-encoded, because OkHttp
                            // rejects such header values.
                            it.addHeader(key, getValueEncoded(value.toString()))
                            when {
                                method.isGet() -> {

                                }
                                method.isPost() -> {

                                }
                            }
                        }
                    }
                    // The same request object is returned after headers are added; a null request
                    // passes through as null.
                    request
                }.setResultDecoder { resultStr: String? ->
                    var result = resultStr
                    // Null or empty bodies skip parsing and are returned unchanged.
                    if (!TextUtils.isEmpty(result)) {
                        // The body is parsed as a flat string map only to read encryptData; the
                        // raw string, not this map, is what gets rewritten.
                        val encryptDataMap = GsonUtil.fromJson(result, HashMap::class.java) as HashMap<String, String>

                        // 返回 json 直接解密
                        result = decodeJson(encryptDataMap, result)
                    }
                    result
                }.setDebug(isDebug)

        LogConfig.isDebug = isDebug

        // BASE_URL is set last, once the client and hooks exist.
        CommonNetUrl.BASE_URL = baseUrl
    }

    // 返回 json 直接解密
    @Synchronized
    private fun decodeJson(encryptDataMap: HashMap<String, String>, result: String?): String {
        // 1. 获取之前封装的 map，获得其中的 encryptData 的数据
        val encryptData = encryptDataMap["encryptData"]
        // A missing or empty encryptData takes the else branch.
        return if (!TextUtils.isEmpty(encryptData)) {
            // 2. 解密
            val decode = ZJEncrypt.ZJ_decode(ActivityUtils.getTopActivity(), encryptData)
            // The surrounding quotes are part of the search text, so the whole string literal is
            // replaced and the decoded text goes in raw. For example, "encryptData":"abc" with
            // decoded text {"id":1} becomes "encryptData":{"id":1}.
            val temp = "\"$encryptData\""
            result!!.replace(temp, decode, ignoreCase = false)
        } else {
            // Only the exact text "encryptData":"", including its trailing comma, is removed; any
            // other spacing, or the field being last, leaves the body unchanged.
            result!!.replace("\"encryptData\":\"\",", "", ignoreCase = false)
        }
    }

    //--------- 含非 ASCII 字符的 header 值做 URL 编码 ---------------

    @Throws(UnsupportedEncodingException::class)
    private fun getValueEncoded(value: String?): String {
        // A null value is sent as the text null rather than as an empty header.
        if (value == null) {
            return "null"
        }
        var value: String = value
        value = value.replace("\n", "", false)
        for (index in 0 until value.length) {
            val c = value[index]
            // Only codes 32 to 126 count as plain. At the first other character the whole string
            // is UTF-8 URL-encoded and the scan stops, so "a b" stays as it is while "é1" becomes
            // "%C3%A91".
            if (c.toInt() > 31 && c.toInt() < 127) {
                continue
            }
            value = URLEncoder.encode(value, "UTF-8")
            break
        }
        return value
    }

    /**
     * desc:  设置 http 的header 头文件，值表
     */
    fun addHttpHeader(key: String, value: String) {
        // Adds or replaces one entry in the NetHttpClient header store.
        NetHttpClient.addHttpHeader(key, value)
    }

    /**
     * desc:   添加多个 http 的header头文件值表
     * @param headerMap： 值表
     */
    fun addHttpHeader(headerMap: Map<String, Any>) {
        for ((key, value) in headerMap) {
            // Entries with null values are skipped; the others are passed on without string
            // conversion.
            if (value != null) {
                NetHttpClient.addHttpHeader(key, value)
            }
        }
    }

    //------------ 读取和保存 zuid -------------

    /**
     * desc:   存储 zuid
     */
    fun trySaveEncodeZuid(zuid: String?): Boolean {
        // A null or empty zuid writes nothing and returns false.
        return if (zuid != null && zuid.isNotEmpty()) {
            val instance = ZuidManagerHolder.instance
            // The zuid is encoded once. With STORAGE granted, the external file is tried first,
            // and the internal cache file is written only if that step is skipped or fails, so
            // each call writes at most one file.
            val encodeZuid = ZJEncrypt.ZJ_zuid_encode(ActivityUtils.getTopActivity(), zuid)
            (PermissionUtils.isGranted("STORAGE") && instance.writeZuidFile(instance.sdPath, encodeZuid)) ||
                    instance.writeZuidFile(instance.saPath, encodeZuid)
        } else {
            false
        }
    }

    /**
     * desc:  获取zuid
     * @return : zuid，读取不到时为空字符串
     */
    fun trygetDecodeZuid(): String {
        val zuidManager = ZuidManagerHolder.instance
        // Reading follows the same order: the external file when permitted and present, then the
        // internal cache file, and an empty string when neither file exists.
        val zuidStrEncrypted: String = if (PermissionUtils.isGranted("STORAGE") && FileUtils.isFile(zuidManager.sdPath)) {
            FileIOUtils.readFile2String(zuidManager.sdPath)
        } else if (!FileUtils.isFile(zuidManager.saPath)) {
            ""
        } else {
            FileIOUtils.readFile2String(zuidManager.saPath)
        }
        var zuidStr = ""
        // An empty string is never passed to the decoder, so a missing or empty file yields an
        // empty result.
        if (zuidStrEncrypted.isNotEmpty()) {
            zuidStr = ZJEncrypt.ZJ_zuid_decode(ActivityUtils.getTopActivity(), zuidStrEncrypted)
        }
        return zuidStr
    }

    /**
     * 删除保存的 zuid 文件
     */
    fun deleteZuid() {
        ZuidManagerHolder.instance.let {
            // Both files are checked on their own, so both copies are removed when both exist, the
            // external one only with STORAGE granted.
            if (PermissionUtils.isGranted("STORAGE") && FileUtils.isFile(it.sdPath)) {
                FileUtils.delete(it.sdPath)
            }
            if (FileUtils.isFile(it.saPath)) {
                FileUtils.delete(it.saPath)
            }
        }
    }
}
