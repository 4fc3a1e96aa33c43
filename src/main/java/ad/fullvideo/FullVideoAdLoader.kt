/*
 * Starts a full-screen video ad during construction. It may raise a loading popup, then wraps the
 * caller's callbacks so that the popup closes on show or failure. It then hands the wrapped
 * callbacks to the loader that matches data.adChannel.
 */
package ad.fullvideo

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.fullvideo.AdFullVideoGDTHolder
import com.daldero.library.ad.view.fullvideo.AdFullVideoToutiaoHolder
import ad.loading.LoadingDialogHelper

class FullVideoAdLoader(val context: Activity, val data: AdContentData,
                        var adCallbacks: AdCallbacks
) {

    init {
        // The loading popup is shown before dispatch, only for channels that have a loader; it is
        // dismissed when the ad shows or fails.
        if (data.adChannel == data.CHANNEL_TOUTIAO ||
            data.adChannel == data.CHANNEL_GDT ||
            data.adChannel == data.CHANNEL_KS
        ) {
            LoadingDialogHelper.show()
        }
        // Wrapping comes after the popup is raised and happens for every channel, so each loader
        // below reports through the wrapper. An unmatched channel gets no popup, no loader and no
        // callback.
        adCallbacks = LoadingDialogHelper.dismissOn(adCallbacks)
        when (data.adChannel) {
            data.CHANNEL_TOUTIAO -> {
                AdFullVideoToutiaoHolder(context, data, adCallbacks).loadAd()
            }
            data.CHANNEL_GDT -> {
                AdFullVideoGDTHolder(context, data, adCallbacks).loadAd()
            }
            data.CHANNEL_KS -> {
                KsFullVideoLoader(context, data, adCallbacks).load()
            }
        }
    }

}
