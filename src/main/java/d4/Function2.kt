/*
 * Callable contract for a two-argument function: invoke maps P1, P2 to R.
 */
package d4

interface Function2<in P1, in P2, out R> : kotlin.Function<R> {

    operator fun invoke(p1: P1, p2: P2): R

}
