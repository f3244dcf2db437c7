/*
 * Continuation that runs a one-argument suspend block on the stored value with itself as
 * continuation, with no context argument, returning the block's result through states 0, 1 and 2.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class SuspendValueCoroutine(
    completion: Continuation<Any?>?,
    @JvmField val block: suspend (Any?) -> Any?,
    @JvmField val value: Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 means not started, 1 means the result is awaited, and 2 means completed.
     */
    @JvmField
    var state = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                // A failure passed to the first resume is rethrown before the block starts.
                result.getOrThrow()
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, this)
            }

            // 再次调用，检查异常并返回结果
            1 -> {
                // State 2 makes any further resume throw.
                state = 2
                result.getOrThrow()
            }

            // 走到其他情况异常
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }

}
