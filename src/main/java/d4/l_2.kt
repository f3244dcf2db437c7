package d4

/**
 * One-parameter function type called through operator invoke with call syntax.
 */
interface l_2<in P1, out R> : t3.a<R> {

    operator fun invoke(p1: P1): R

}
