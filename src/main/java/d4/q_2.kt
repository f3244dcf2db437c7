package d4

/**
 * Three parameters through c, which is not an operator invoke.
 */
interface q_2<in P1, in P2, in P3, out R> : t3.a<R> {

    fun c(p1: P1, p2: P2, p3: P3): R

}
