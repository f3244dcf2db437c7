package app.popup

import android.view.MotionEvent

/**
 * Fun interface, so a lambda works; ev may be null.
 */
fun interface TouchListener {
    /**
     * 处理触摸事件
     *
     * @param ev 触摸事件
     */
    fun onTouch(ev: MotionEvent?)
}
