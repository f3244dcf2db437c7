/*
 * Runs the config fetch and update on the IO dispatcher for callers on any thread.
 */
package app.provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appConfigInitCoroutine() =
        withContext(Dispatchers.IO) {
            appConfigInitLoadCoroutine()
        }
