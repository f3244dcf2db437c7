/*
 * Continuation that runs a parameterless suspend block under a given coroutine context, with
 * itself as the block's continuation, and returns the block's result through states 0, 1 and 2.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendReceiverCoroutine(
    completion: Continuation<Any?>?,
    context: CoroutineContext,
    @JvmField val block: suspend () -> Any?,
) : ContinuationImpl(completion,context) {
    // 一个 int 值来保存协程控制流程的当前状态，
    @JvmField
    var state = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // 首次调用，state=0
        return when (state) {
            // The cast calls the block directly; if it suspends, this object is resumed later with
            // its outcome.
            0 -> {
                state = 1
                result.getOrThrow()
                (block as Function1<Continuation<Any?>, Any?>).invoke(this) // 启动协程
            }

            // 再次调用，检查异常并返回结果
            1 -> {
                // The block's result or exception arrives here; state 2 makes any further resume
                // throw.
                state = 2
                result.getOrThrow()
            }

            // 走到其他情况异常
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
