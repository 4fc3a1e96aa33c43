/*
 * Buffers ad log records in memory and hands them out as Gson JSON. Each getter serializes its
 * whole list, clears it, and returns the text, so a record is returned by only one call. The
 * deprecated show and click lists hold plain ids, wrapped under a "logIds" key.
 */
package com.daldero.library.ad.api

import com.google.gson.Gson
import com.daldero.library.ad.AdLogData

object AdLogUtlis {
    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdClickList: MutableList<String> by lazy { arrayListOf() }
    /**
     * Created lazily on first use; it keeps entries until getAdLogJson drains it.
     */
    private val mAdLogList: MutableList<AdLogData> by lazy { arrayListOf() }

    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdShowList: MutableList<String> by lazy { arrayListOf() }

    fun setAdLog(adLogData: AdLogData) {
        mAdLogList.add(adLogData)
    }

    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdShowList(adId: String?) {
        // Null or empty ids are dropped, so this list only holds non-empty strings.
        if (adId == null || adId.isEmpty()) {
            return
        }
        mAdShowList.add(adId)
    }

    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getShowList(): String? {
        if (mAdShowList.isEmpty()) {
            return null
        }
        val map = hashMapOf<String, Any>()
        map["logIds"] = mAdShowList
        val gson = Gson().toJson(map)
        // Cleared after serializing, so a second call with no new ids returns null.
        mAdShowList.clear()
        return gson
    }

    fun getAdLogJson(): String {
        // Returns an empty string rather than null when nothing is buffered, unlike the deprecated
        // getters.
        if (mAdLogList.isEmpty()) {
            return ""
        }
        val gson = Gson().toJson(mAdLogList)
        mAdLogList.clear()
        return gson
    }

    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdClickList(adId: String?) {
        if (adId == null || adId.isEmpty()) {
            return
        }
        mAdClickList.add(adId)
    }

    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getAdClickList(): String? {
        if (mAdClickList.isEmpty()) {
            return null
        }
        val map = hashMapOf<String, Any>()
        map["logIds"] = mAdClickList
        val gson = Gson().toJson(map)
        mAdClickList.clear()
        return gson
    }

    /**
     * Counts records still waiting for getAdLogJson.
     */
    fun getAdSize(): Int {
        return mAdLogList.size
    }
}
