/*
 * Callable contract for a function taking no arguments, returning R.
 */
package d4

interface Function0<out R> : kotlin.Function<R> {

    operator fun invoke(): R

}
