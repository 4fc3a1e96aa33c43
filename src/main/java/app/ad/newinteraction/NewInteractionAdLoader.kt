/*
 * Starts a new-style interaction ad from init, only for the Toutiao channel. Any other channel
 * leaves the loader idle, with no callback.
 */
package app.ad.newinteraction

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.newinteraction.AdNewInteractionToutiaoHolder

class NewInteractionAdLoader(
    private val activity: Activity,
    private val adData: AdContentData,
    private var callbacks: AdCallbacks
) {

    init {
        when (adData.adChannel) {
            adData.CHANNEL_TOUTIAO -> {
                AdNewInteractionToutiaoHolder(activity, adData, callbacks).loadAd()
            }

        }

    }

}
