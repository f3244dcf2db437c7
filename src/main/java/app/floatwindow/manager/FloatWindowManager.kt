package app.floatwindow.manager

import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.floatwindow.builder.FloatWindowBuilder

/** The float windows shown, by tag, each added to the WindowManager of the context that made it. */
class FloatWindowManager {
    /** One window: its [config] (whose view is the one added) and the WindowManager holding it. */
    class FloatWindow(val config: FloatWindowBuilder.Config, val windowManager: WindowManager)

    private val windows = HashMap<String?, FloatWindow>()

    fun getFloatWindow(tag: String?): FloatWindow? = windows[tag]

    /** Adds config's view (or its layout, inflated) as an overlay window; a window under the same tag goes first. */
    fun create(context: Context, config: FloatWindowBuilder.Config) {
        windows.remove(config.tag)?.let { old -> old.config.view?.let { old.windowManager.removeView(it) } }
        val view = config.view ?: LayoutInflater.from(context).inflate(config.layoutId!!, null)
        config.view = view
        val params = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            format = PixelFormat.TRANSLUCENT
            gravity = config.gravity
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = config.offset.first
            y = config.offset.second
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.addView(view, params)
        windows[config.tag] = FloatWindow(config, windowManager)
        config.invokeView?.invoke(view)
    }

    /** Shows or hides the window under [tag]; no window, nothing happens. */
    fun setVisible(tag: String?, visible: Boolean) {
        windows[tag]?.config?.view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        val instance = FloatWindowManager()
    }
}
