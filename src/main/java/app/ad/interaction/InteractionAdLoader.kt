/*
 * Starts an interaction ad load from init, so building the loader is the request. The
 * channel-specific holder is chosen from adData.adChannel, and results go straight to the given
 * callbacks.
 */
package app.ad.interaction

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.interaction.AdInteractionGDTHolder
import com.daldero.library.ad.view.interaction.AdInteractionToutiaoHolder

class InteractionAdLoader(
    private val activity: Activity,
    private val adData: AdContentData,
    private var callbacks: AdCallbacks
) {

    init {
        // A channel other than Toutiao or GDT starts no load and fires no callback.
        when (adData.adChannel) {
            adData.CHANNEL_TOUTIAO -> {
                AdInteractionToutiaoHolder(activity, adData, callbacks).requestAd()
            }

            adData.CHANNEL_GDT -> {
                AdInteractionGDTHolder(activity, adData, callbacks).loadAd()
            }

        }
    }

}
