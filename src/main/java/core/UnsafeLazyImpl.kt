package core

import kotlin.UNINITIALIZED_VALUE
import java.io.Serializable

/**
 * Lazy value with no locking and no volatile fields, so its first-access check behaves
 * consistently only when one thread uses it.
 */
class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var privateValue: Any? = UNINITIALIZED_VALUE

    override val value: T
        get() {
            if (privateValue === UNINITIALIZED_VALUE) {
                // If the initializer throws, neither field changes, so the next access runs it
                // again.
                privateValue = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return privateValue as T
        }

    override fun toString(): String = if (privateValue !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes an InitializedLazyImpl in its place.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
