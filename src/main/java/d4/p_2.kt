package d4

/**
 * Two-parameter function type called through operator invoke with call syntax.
 */
interface p_2<in P1, in P2, out R> : t3.a<R> {

    operator fun invoke(p1: P1, p2: P2): R

}
