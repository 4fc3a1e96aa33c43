package com.daldero.library.login

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Lazily created singleton, guarded by a lock, that holds three UnPeekLiveData<String> channels.
 * UmManagerHolder posts the device OAID into oaidLiveData, using an empty string when there is
 * none.
 */
class LoginLiveData private constructor() {
    companion object {
        val instanceHolder: LoginLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginLiveData()
        }
    }

    val oaidLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>()
    val messageLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>()
    val resultLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>()

}
