/*
 * Functional interface that supplies one Int each time getValue is called.
 */
package app.metrics

fun interface IntSource {
    fun getValue(): Int
}
