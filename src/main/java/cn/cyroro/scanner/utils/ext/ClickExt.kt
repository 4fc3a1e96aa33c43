/*
 * Click helpers whose debounced forms share the two top-level variables across all views. A click
 * runs when it is the first, when its view id differs from the last accepted click's, or when it
 * comes at least time ms after that click.
 */
package cn.cyroro.scanner.utils.ext

import android.view.View

/** 上次点击时间 */
var lastClickTime: Long = 0L
var lastClickViewId: Int = Int.MAX_VALUE

/**
 * 扩展点击事件 防抖
 * @param time 每次点击间隔
 * @param action 点击事件
 */
fun View.setOnClickNoRepeat(time: Long = 500, action: (View) -> Unit) {
    this.setOnClickListener {
        dispatchClick(time, action, it)
    }
}

/**事件分发*/
private fun dispatchClick(time: Long, action: (View) -> Unit, view: View) {
    val currentTimeMillis = System.currentTimeMillis()
    // Dropped clicks do not reset the timer: with time 500, taps on one id at 1000 and 1300 ms run
    // only the first, and views sharing an id debounce together.
    if (lastClickTime == 0L || currentTimeMillis - lastClickTime >= time || view.id != lastClickViewId) {
        lastClickTime = currentTimeMillis
        lastClickViewId = view.id
        action(view)
    }
}

/**扩展点击事件*/
fun Array<View?>.setOnClickListeners(onClick: (View) -> Unit) {
    for (v in this) {
        v?.setOnClickListener {
            invokeClick(onClick, it)
        }
    }
}

private fun invokeClick(onClick: (View) -> Unit, view: View) {
    onClick(view)
}

/** 给多个view添加防抖点击函数*/
fun Array<View?>.setOnclickNoRepeat(time: Long = 500, onClick: (View) -> Unit) {
    for (v in this) {
        v?.setOnClickNoRepeat(time) { view -> onClick(view) }
    }
}

/** 给多个view添加防抖点击函数 */
fun setOnClickNoRepeatAll(vararg views: View?, time: Long = 500, onClick: (View) -> Unit) {
    for (v in views) {
        v?.setOnClickNoRepeat(time) { view -> onClick(view) }
    }
}
