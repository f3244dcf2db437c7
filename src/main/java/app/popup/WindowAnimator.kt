package app.popup

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import app.floatwindow.SidePattern

/**
 * 窗口动画接口，用于定义窗口进入和退出时的动画效果
 */
interface WindowAnimator {
    /**
     * 创建进入动画
     *
     * @param view 要添加到窗口的视图
     * @param layoutParams 窗口布局参数
     * @param windowManager 窗口管理器
     * @return 进入动画
     */
    fun createEnterAnimator(
        view: View,
        layoutParams: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern): Animator

    /**
     * 创建退出动画
     *
     * @param view 要从窗口移除的视图
     * @param layoutParams 窗口布局参数
     * @param windowManager 窗口管理器
     * @return 退出动画
     */
    fun createExitAnimator(
        view: View,
        layoutParams: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator
}
