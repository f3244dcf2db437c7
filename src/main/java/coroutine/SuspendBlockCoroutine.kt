/*
 * Continuation that runs a parameterless suspend block with itself as the block's continuation and
 * hands back the block's result, stepping through states 0, 1 and 2.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class SuspendBlockCoroutine(
    completion: Continuation<Any?>?,
    @JvmField val block: suspend () -> Any?
) : RestrictedContinuationImpl(completion) {
    // 一个 int 值来保存协程控制流程的当前状态，
    @JvmField
    var state = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // 首次调用，state=0
        return when (state) {
            // The cast calls the block directly; if it suspends, this object is resumed later with
            // its result.
            0 -> {
                state = 1
                result.getOrThrow()
                (block as Function1<Continuation<Any?>, Any?>).invoke(this) // 启动协程
            }

            // 再次调用，检查异常并返回结果
            1 -> {
                // State 2 makes any resume after the result throw.
                state = 2
                result.getOrThrow()
            }

            // 走到其他情况异常
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
