/*
 * Wraps either a success value or a Failure box, and exceptionOrNull tells them apart by type
 * alone.
 */
package core

import java.io.Serializable

@JvmInline
value class Result<out T>(
    internal val value: Any?
) : Serializable {

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    internal class Failure(
        val exception: Throwable
    ): Serializable {
        /**
         * Two Failures are equal when their exceptions are equal, and they hash the same.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
