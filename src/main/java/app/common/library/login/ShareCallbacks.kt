/*
 * Callbacks for one sign-in attempt. Only onComplete gets a non-null platform and data; the others
 * may receive null media or throwable.
 */
package app.common.library.login

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Outcome of a third-party sign-in through Umeng (UmManagerHolder.login); onComplete gets the
 * user's fields under the app's own keys.
 */
interface ShareCallbacks {
    fun onStart(media: SHARE_MEDIA?)

    fun onError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?)

    fun onComplete(platform: SHARE_MEDIA, data: HashMap<String, Any>)

    fun onCancel(media: SHARE_MEDIA?, action: Int)
}
