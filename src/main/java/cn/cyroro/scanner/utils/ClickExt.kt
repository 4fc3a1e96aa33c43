package cn.cyroro.scanner.utils

import android.view.View

/** 上一次点击的时间 */
var lastClickTime : Long = 0

/** 上一次被点击的View的id */
var lastClickViewId = Int.MAX_VALUE

/**
 * 为View设置点击事件，在特定时间间隔内对同一View的重复点击不会触发。
 *
 * @param l 时间间隔，单位为毫秒，默认为500毫秒
 * @param action 点击事件的回调函数，参数为View类型，表示被点击的View
 */
fun View.setViewOnClickNoRepeat(l: Long = 500L, action: (v: View) -> Unit) =
    setOnClickListener {
        // The last click time and view id are shared by all views, so clicking another view resets
        // the window for the first.
        val currentTimeMillis = System.currentTimeMillis()
        // 在时间间隔内对同一视图的点击将被忽略
        if (lastClickTime != 0L && currentTimeMillis - lastClickTime < l && it.id == lastClickViewId) {
            // The click is dropped only when the same id is clicked again within l milliseconds of
            // the last accepted click.
            return@setOnClickListener
        }
        lastClickTime = currentTimeMillis // Update the last click time.
        lastClickViewId = it.id // Update the last clicked view's id.

        action(it) // Execute the action for the clicked view.
    }


fun setViewsOnClick(vararg views: View?, onClick: (v: View) -> Unit) =
    views.forEach { it?.setOnClickListener { view -> onClick(view) } }

/**
 * Defaults to 800 ms, unlike the 500 ms default of setViewOnClickNoRepeat.
 */
fun setOnclickNoRepeat(vararg views: View?, l:Long= 800L, onClick: (v: View?) -> Unit) =
    views.forEach { it?.run { setViewOnClickNoRepeat(l){ view -> onClick(view) } } }

/**
 * The debounced click (setViewOnClickNoRepeat, 500 ms) on several views at once.
 */
fun setViewsOnClickNoRepeat(vararg views: View?, onClick: (v: View) -> Unit) =
    views.forEach { it?.setViewOnClickNoRepeat(action = onClick) }

@JvmName("setViewsOnClickNoRepeatArray")
fun setViewsOnClickNoRepeat(views: Array<out View?>, onClick: (v: View) -> Unit) =
    setViewsOnClickNoRepeat(*views, onClick = onClick)

@JvmName("setViewsOnClickNoRepeatOnArray")
fun Array<out View?>.setViewsOnClickNoRepeat(onClick: (v: View) -> Unit) =
    setViewsOnClickNoRepeat(*this, onClick = onClick)

/** Names the callers use for the debounced click of setViewOnClickNoRepeat. */
fun View.clickNoRepeat(action: (v: View) -> Unit) = setViewOnClickNoRepeat(action = action)

fun View.setOnDebounceClick(action: (v: View) -> Unit) = setViewOnClickNoRepeat(action = action)

fun View.clickDebounced(action: (v: View) -> Unit) = setViewOnClickNoRepeat(action = action)

fun View.setOnClick(action: (v: View) -> Unit) = setViewOnClickNoRepeat(action = action)

fun View.setDebounceClick(action: (v: View) -> Unit) = setViewOnClickNoRepeat(action = action)

fun View.setViewOnClickNoRepeatAction(action: (v: View) -> Unit) = setViewOnClickNoRepeat(action = action)
