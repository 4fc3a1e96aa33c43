/*
 * Gives all callers one shared docLiveData of DocEntity values through instance, built lazily
 * under a lock on first access.
 */
package cn.cyroro.scanner.viewmodel

import cn.cyroro.scanner.db.DocEntity

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ConverterEventLiveData {
    val docLiveData = UnPeekLiveData<DocEntity>()

    companion object {
        val instance: ConverterEventLiveData by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ConverterEventLiveData()
        }
    }
}
