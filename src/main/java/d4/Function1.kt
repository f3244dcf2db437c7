/*
 * Callable contract for a one-argument function: invoke maps P1 to R.
 */
package d4

interface Function1<in P1, out R> : kotlin.Function<R> {

    operator fun invoke(p1: P1): R

}
