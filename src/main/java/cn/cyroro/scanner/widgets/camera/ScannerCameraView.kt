/*
 * A RelativeLayout whose @JvmOverloads constructor serves both XML inflation and code, calling
 * init() once as each instance is built.
 */
package cn.cyroro.scanner.widgets.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class ScannerCameraView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        init()
    }

    fun init() {

    }
}
