/*
 * Names three suspension outcomes: suspended, still undecided, or already resumed.
 */
package coroutine

enum class SuspendState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED,
}
