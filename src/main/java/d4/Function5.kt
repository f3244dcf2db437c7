/*
 * Five-parameter function type that declares no invoke, only extending kotlin.Function.
 */
package d4

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : kotlin.Function<R>
