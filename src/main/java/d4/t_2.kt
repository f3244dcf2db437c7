package d4

/**
 * Six parameters in type only; declares no method of its own.
 */
interface t_2<in P1, in P2, in P3, in P4, in P5, in P6, out R> : t3.a<R>
