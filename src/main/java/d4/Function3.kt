package d4

/**
 * Three parameters through invoke, which is not marked operator here.
 */
interface Function3<in P1, in P2, in P3, out R> : kotlin.Function<R> {

    fun invoke(p1: P1, p2: P2, p3: P3): R

}
