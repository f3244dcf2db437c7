package core

import com.google.gson.internal.h_2
import java.io.Serializable

class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var privateValue: Any? = h_2.f

    override val value: T
        get() {
            if (privateValue === h_2.f) {
                privateValue = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return privateValue as T
        }

    override fun toString(): String = if (privateValue !== h_2.f) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
