/*
 * Base class of ad event hooks. Most defaults write a line through DatabaseManager.log, and show,
 * failure and click also record an AdLogData entry through AdLogUtlis.setAdLog with an AdLogStatus
 * code. Show, success and failure then call AdReporter.instance.report(). An override skips this
 * logging and reporting unless it calls super.
 */
package com.daldero.library.ad

import com.daldero.library.ad.api.AdLogUtlis
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView
import lib.ad.sdk.core.DatabaseManager
import framework.core.common.ad.report.AdReporter

abstract class AdCallbacks {
    open fun onAdShow(adLogid: Int) {
        DatabaseManager.log("onADShow=$adLogid")

        AdLogUtlis.setAdLog(
            AdLogData(adLogid.toString(), AdLogStatus.AD_SHOW.status, "")
        )
        AdReporter.instance.report()
    }


    open fun onAdNativeExpress(adListView: List<BaseAdNativeExpressView>) {
        DatabaseManager.log("onAdNativeExpress=${adListView.size}")
    }


    open fun onRewardVerify(adLogid: Int) {
        DatabaseManager.log("onRewardVerify=$adLogid")
    }

    open fun onClose() {
        DatabaseManager.log("onClose")
    }


    open fun onSuccess() {
        AdReporter.instance.report()
        DatabaseManager.log("onSuccess")
    }


    open fun onVideoComplete() {
        DatabaseManager.log("onVideoComplete")
    }


    /**
     * Failure writes no DatabaseManager line. The error goes only into the log entry as
     * code=<code>#msg=<msg>, so code 3 with msg timeout gives code=3#msg=timeout.
     */
    open fun onFail(adLogid: Int, msg: String, code: Int) {
        AdLogUtlis.setAdLog(
            AdLogData(
                adLogid.toString(),
                AdLogStatus.AD_ERROR.status,
                "code=$code#msg=$msg"
            )
        )
        AdReporter.instance.report()
    }

    open fun onClick(adLogid: Int) {
        DatabaseManager.log("onClick=$adLogid")
        AdLogUtlis.setAdLog(
            AdLogData(adLogid.toString(), AdLogStatus.AD_CLICK.status, "")
        )
    }

}
