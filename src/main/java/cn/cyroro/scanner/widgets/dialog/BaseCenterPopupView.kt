/*
 * Base for centered XPopup dialogs: a subclass supplies layoutId, and on creation initView,
 * initData and initListener run in that order, with width capped at 300 dp.
 */
package cn.cyroro.scanner.widgets.dialog

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView

import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Views are looked up here before initData fills them and initListener wires them, so this
        // order must be kept.
        initView()
        initData()
        initListener()
    }

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 300f)
    }

    abstract val layoutId: Int
    abstract fun initData()
    open fun initListener() {}
    abstract fun initView()
}
