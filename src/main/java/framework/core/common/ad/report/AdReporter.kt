/*
 * Uploads the collected ad log. report takes the log's JSON text from AdLogUtlis and posts it as
 * an application/json body to the backend's adReport call through Retrofit, with results observed
 * on the main thread. Success and failure are both ignored, so a failed upload is not retried
 * here.
 */
package framework.core.common.ad.report

import cn.cyroro.scanner.http.BaseResponse
import cn.cyroro.scanner.http.ErrorMessage
import cn.cyroro.scanner.http.RetrofitServiceManager
import cn.cyroro.scanner.http.RxSubcriber
import cn.cyroro.scanner.http.RxjavaHelper
import com.daldero.library.ad.api.AdLogUtlis
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import scanner.api.ScannerApi

/**
 * Sends the ad log entries collected so far to the backend's ad report.
 */
class AdReporter private constructor() {
    companion object {
        /**
         * A single shared instance is created on first access, and Kotlin's lazy is synchronized
         * by default.
         */
        val instance: AdReporter by lazy { AdReporter() }
    }

    fun report() {
        val json = AdLogUtlis.getAdLogJson()
        // An empty log sends no request at all.
        if (json.isEmpty()) return
        RetrofitServiceManager.getInstance()
            .creat(ScannerApi::class.java)
            .adReport(json.toRequestBody("application/json".toMediaType()))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<Void>>() {
                override fun onSuccess(o: BaseResponse<Void>) {
                }

                override fun onError(errorMessage: ErrorMessage) {
                }
            })
    }
}
