package d4

/**
 * Four-parameter function type called through operator invoke with call syntax.
 */
interface r_2<in P1, in P2, in P3, in P4, out R> : t3.a<R> {

    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R

}
