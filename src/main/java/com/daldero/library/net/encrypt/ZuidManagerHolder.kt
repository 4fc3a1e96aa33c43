package com.daldero.library.net.encrypt

import com.blankj.utilcode.util.FileIOUtils
import f.d.a.c.a0
import f.d.a.c.l0
import f.d.a.c.r0

class ZuidManagerHolder {

    companion object {
        /**
         * One shared holder, created on first use and reused for all zuid reads, writes and
         * deletes.
         */
        val instance: ZuidManagerHolder by lazy { ZuidManagerHolder() }
    }

    val sdPath by lazy { r0.g() + "/system_log" }

    val saPath by lazy { l0.F() + "/system_log" }

    internal fun writeZuidFile(path: String, info: String): Boolean {
        var re = false
        // Writes only when a0.n(path) succeeds; otherwise reports false without writing.
        if (a0.n(path)) {
            re = FileIOUtils.writeFileFromString(path, info)
        }
        return re
    }

}
