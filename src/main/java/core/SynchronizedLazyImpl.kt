package core

import kotlin.UNINITIALIZED_VALUE
import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var privateValue: Any? = UNINITIALIZED_VALUE

    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = privateValue
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = privateValue
                // A second thread that was waiting for the lock finds the value already set here
                // and does not run the initializer.
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, privateValue stays unset and the initializer is
                    // kept, so the next access retries.
                    val typedValue = initializer!!()
                    privateValue = typedValue
                    // Clearing the initializer after storing the value releases its captured
                    // state.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (privateValue !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
