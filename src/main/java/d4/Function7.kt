package d4

/**
 * Seven parameters in type only; declares no method of its own.
 */
interface Function7<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : kotlin.Function<R>
