// Replacement for MMKV-KTX (com.dylanc.mmkv): property delegates stored in the SharedPreferences file named mmapID (MMKV's native library can't load here).
package com.dylanc.mmkv

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(val mmapID: String) {
    /**
     * SharedPreferences apply writes to disk in the background, whereas MMKV writes each value
     * into its memory-mapped file at once.
     */
    val kv: SharedPreferences by lazy {
        ActivityThread.currentApplication().getSharedPreferences(mmapID, Context.MODE_PRIVATE)
    }
}

fun MMKVOwner.mmkvString(default: String = ""): ReadWriteProperty<MMKVOwner, String> =
    object : ReadWriteProperty<MMKVOwner, String> {
        override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): String =
            thisRef.kv.getString(property.name, default) ?: default

        override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: String) {
            thisRef.kv.edit().putString(property.name, value).apply()
        }
    }

fun MMKVOwner.mmkvBool(default: Boolean = false): ReadWriteProperty<MMKVOwner, Boolean> =
    object : ReadWriteProperty<MMKVOwner, Boolean> {
        override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): Boolean =
            thisRef.kv.getBoolean(property.name, default)

        override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: Boolean) {
            thisRef.kv.edit().putBoolean(property.name, value).apply()
        }
    }
