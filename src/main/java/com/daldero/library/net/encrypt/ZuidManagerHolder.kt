/*
 * Provides one lazily created holder that knows two system_log file paths, one on external storage
 * and one in the internal cache, and writes a string to a chosen path.
 */
package com.daldero.library.net.encrypt

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SDCardUtils

class ZuidManagerHolder {

    companion object {
        /**
         * by lazy creates the single shared instance on first access.
         */
        val instance: ZuidManagerHolder by lazy { ZuidManagerHolder() }
    }

    val sdPath by lazy { SDCardUtils.getSDCardPathByEnvironment() + "/system_log" }

    val saPath by lazy { PathUtils.getInternalAppCachePath() + "/system_log" }

    internal fun writeZuidFile(path: String, info: String): Boolean {
        var re = false
        // Writes only when FileUtils.createOrExistsFile(path) succeeds; otherwise reports false without writing.
        if (FileUtils.createOrExistsFile(path)) {
            re = FileIOUtils.writeFileFromString(path, info)
        }
        return re
    }

}
