package core

import com.google.gson.internal.h_2
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class PublicationLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    // the field name "b" is looked up by valueUpdater
    @Volatile
    private var b: Any? = h_2.f

    override val value: T
        get() {
            val currentValue = b
            if (currentValue !== h_2.f) {
                @Suppress("UNCHECKED_CAST")
                return currentValue as T
            }

            val initializerValue = initializer
            // the initializer is null once another thread has published a value
            if (initializerValue != null) {
                val newValue = initializerValue()
                while (true) {
                    if (valueUpdater.compareAndSet(this, h_2.f, newValue)) {
                        initializer = null
                        return newValue
                    }
                    // retry only while no value has been published yet
                    if (valueUpdater.get(this) !== h_2.f) {
                        break
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    override fun toString(): String = if (b !== h_2.f) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazyImpl(value)

    companion object {
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            PublicationLazyImpl::class.java,
            Any::class.java,
            "b"
        )
    }
}
