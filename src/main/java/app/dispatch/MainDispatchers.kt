/*
 * Builds the main-thread dispatcher on an asynchronous Handler. The API level decides how that
 * Handler is created through reflection.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

internal object MainDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    // 主线程分发器，创建失败时为 null
    private val mainDispatcher: BaseDispatcher? = runCatching {
        // Any failure while building, including a reflection error, leaves the dispatcher null
        // instead of throwing during object initialisation.
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()

    // async 为 true 时通过反射创建异步 Handler
    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        // Before API 28 this tries the hidden (Looper, Callback, Boolean) constructor. If that
        // constructor is missing, it returns a plain synchronous Handler instead.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
