/*
 * Task callbacks: onStart may be left out, while onEnd and onCancel must be implemented.
 */
package app.listener

interface StateListener {
    /**
     * 开始
     */
    fun onStart() {}

    /**
     * 结束
     */
    fun onEnd()

    /** 取消任务
     *
     */
    fun onCancel()

}
