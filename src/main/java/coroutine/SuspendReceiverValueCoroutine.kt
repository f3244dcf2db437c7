/*
 * Continuation that runs a one-argument suspend block on the stored value, under a given coroutine
 * context and with itself as continuation, returning the block's result through states 0, 1 and 2.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendReceiverValueCoroutine(
    completion: Continuation<Any?>?,
    context: CoroutineContext,
    @JvmField val block: suspend (Any?) -> Any?,
    @JvmField val value: Any?
) : ContinuationImpl(completion,context) {
    /**
     * 0 means not started, 1 means the block has started and its result is awaited, and 2 means
     * completed.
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
