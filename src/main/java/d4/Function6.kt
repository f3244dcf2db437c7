package d4

/**
 * Six parameters in type only; declares no method of its own.
 */
interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : kotlin.Function<R>
