/*
 * Lazy value that may run its initializer on several threads at once but publishes only one
 * result. Each thread that sees no value runs the initializer, then tries a compare-and-set on
 * _value; the first success wins and clears the initializer. Threads that lose return the winning
 * value.
 */
package core

import kotlin.UNINITIALIZED_VALUE
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class PublicationLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    // the field name "_value" is looked up by valueUpdater
    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    override val value: T
        get() {
            val currentValue = _value
            if (currentValue !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return currentValue as T
            }

            val initializerValue = initializer
            // the initializer is null once another thread has published a value
            if (initializerValue != null) {
                // Runs outside any lock, so concurrent first readers can each run the initializer;
                // if it throws, _value stays unset and the next access retries.
                val newValue = initializerValue()
                while (true) {
                    if (valueUpdater.compareAndSet(this, UNINITIALIZED_VALUE, newValue)) {
                        // Clearing the initializer after publishing releases whatever its lambda
                        // captured.
                        initializer = null
                        return newValue
                    }
                    // retry only while no value has been published yet
                    if (valueUpdater.get(this) !== UNINITIALIZED_VALUE) {
                        break
                    }
                }
            }
            // Reached when another thread won the compare-and-set, or when the initializer was
            // already cleared; either way _value is set.
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String = if (_value !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization forces the value first, so an uninitialized lazy runs its initializer while
     * being written.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)

    companion object {
        // The field updater works on the @Volatile field named "_value"; the name must match the
        // declared property.
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            PublicationLazyImpl::class.java,
            Any::class.java,
            "_value"
        )
    }
}
