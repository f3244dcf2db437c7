/*
 * Coroutine dispatcher that posts blocks to an Android Handler. An immediate variant runs a block
 * in place when it is already on that Handler's Looper. Delayed resumes are scheduled through
 * postDelayed.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

class HandlerDispatcher(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : BaseDispatcher() {

    /**
     * A non-immediate dispatcher builds one immediate twin on the same handler. That twin's field
     * points at itself, so no further instances are made.
     */
    @Volatile
    private var _immediate: HandlerDispatcher? = if (invokeImmediately) this else null

    // 如果当前分发器设置了 invokeImmediately，则为自己
    // 否则创建一个设置了 invokeImmediately 的实例
    override val immediate: HandlerDispatcher =
        _immediate ?: HandlerDispatcher(handler, name, true).also { _immediate = it }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // 如果不要求立即执行或者当前线程不在指定的 Looper 上，则需要分发
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    /**
     * Equality and hash depend only on handler identity, so a dispatcher and its immediate twin
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler
    override fun hashCode(): Int = System.identityHashCode(handler)
    override fun toString(): String = this.toStringInternalImpl() ?: (name ?: handler.toString()) + (if (invokeImmediately) ".immediate" else "")

    /**
     * Resumes on the handler's thread with no second dispatch. The delay is clamped so the
     * postDelayed deadline cannot overflow, and cancellation removes the pending post.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }

}

// postDelayed 的延迟上限（2^62-1 毫秒）
private val MAX_DELAY = Long.MAX_VALUE / 2
