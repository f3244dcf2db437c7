/*
 * Holds an already computed value; the other Lazy implementations serialize as this type.
 */
package core

import java.io.Serializable

class InitializedLazyImpl<out T>(override val value: T) : Lazy<T>, Serializable {

    override fun toString(): String = value.toString()

}
