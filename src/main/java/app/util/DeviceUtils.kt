/*
 * Small stateless helpers. The View.removeFromParent extension forwards to the object's method, so
 * Kotlin and Java share one implementation.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.daldero.library.login.LoginLiveData

/**
 * Device facts sent with requests, the network state, and view detaching.
 */
object DeviceUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the safe call gives null, and == true turns that into false.
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    /**
     * The device's advertising id (OAID) as the analytics SDK reported it; empty until then.
     */
    @JvmStatic
    fun getCurrentUserId(): String = LoginLiveData.instanceHolder.oaidLiveData.value ?: ""

    /**
     * A view with no parent, or whose parent isn't a ViewGroup, is left where it is.
     */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

fun View.removeFromParent() = DeviceUtils.removeFromParent(this)
