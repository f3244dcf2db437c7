package app.floatwindow.builder

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import app.floatwindow.manager.FloatWindowManager
import app.floatwindow.ShowPattern
import app.floatwindow.SidePattern
import app.popup.OverlayPermissionCallback
import app.popup.WindowAnimator

/**
 * Builds one float window from [config]; it also hears the overlay-permission result, which
 * creates the window when granted.
 */
class FloatWindowBuilder(val context: Context) : OverlayPermissionCallback {
    val config = Config()

    /** What the window shows and where: [layoutId] or [view], placed by [gravity] and [offset]. */
    class Config {
        var gravity: Int = Gravity.TOP or Gravity.START
        var tag: String? = null
        var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY
        var sidePattern: SidePattern = SidePattern.DEFAULT
        var layoutId: Int? = null
        var view: View? = null
        var offset: Pair<Int, Int> = Pair(0, 0)
        var animator: WindowAnimator? = null
        /** Handed the window's view once it is made. */
        var invokeView: ((View) -> Unit)? = null
    }

    fun createFloat() {
        FloatWindowManager.instance.create(context, config)
    }

    fun onCreateFailed(reason: String) {
        Log.w("FloatWindow", reason)
    }

    override fun onPermissionResult(isOpen: Boolean) {
        if (isOpen) createFloat() else onCreateFailed("No permission exception. You need to turn on overlay permissions.")
    }
}
