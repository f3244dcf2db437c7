/*
 * Wraps any Iterable as a Sequence, taking each iterator from the source.
 */
package app.collections

class IterableSequence(private val source: Iterable<Any>) : Sequence<Any>{
    override fun iterator(): Iterator<Any> {
        return source.iterator()
    }
}
