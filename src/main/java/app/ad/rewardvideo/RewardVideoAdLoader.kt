/*
 * Shows a loading dialog and starts a reward video load for the ad's channel, all from init.
 * Before dispatch, callbacks is replaced by a LoadingDialogHelper wrapper, so every holder reports
 * through it. Toutiao and GDT use library holders, and KS uses KsRewardVideoHolder.
 */
package app.ad.rewardvideo

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.rewardvideo.AdRewardVideoGDTHolder
import com.daldero.library.ad.view.rewardvideo.AdRewardVideoToutiaoHolder
import ad.loading.LoadingDialogHelper

class RewardVideoAdLoader(
    private val activity: Activity,
    val adData: AdContentData,
    var callbacks: AdCallbacks
) {

    init {
        // The loading dialog is shown before dispatch, only for channels that have a loader;
        // it is hidden when the ad shows or fails.
        if (adData.adChannel == adData.CHANNEL_TOUTIAO ||
            adData.adChannel == adData.CHANNEL_GDT ||
            adData.adChannel == adData.CHANNEL_KS
        ) {
            LoadingDialogHelper.show()
        }
        // This reassignment must come before the when block. Holders are given the field's current
        // value, so dispatching first would pass them the unwrapped callbacks.
        callbacks = LoadingDialogHelper.dismissOn(callbacks)
        // An unmatched channel shows no dialog and starts no load.
        when (adData.adChannel) {
            adData.CHANNEL_TOUTIAO -> {
                AdRewardVideoToutiaoHolder(
                    activity, adData, callbacks
                ).loadAd()
            }
            adData.CHANNEL_GDT -> {
                AdRewardVideoGDTHolder(
                    activity, adData, callbacks
                ).loadAd()
            }
            adData.CHANNEL_KS -> {
                KsRewardVideoHolder(activity, adData, callbacks).loadAd()
            }
        }


    }

    fun getContext(): Activity {
        return activity
    }

}
