/*
 * Factory lambda returning a new FilterManagerHolder on each invocation.
 */
package cn.cyroro.scanner.ui.other

import cn.cyroro.scanner.utils.FilterManagerHolder

object CropDetailsActivityMFilterManagerClosure2 : () -> FilterManagerHolder {

    override fun invoke(): FilterManagerHolder = FilterManagerHolder()
}
