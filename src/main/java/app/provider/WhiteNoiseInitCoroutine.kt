/*
 * Loads the white-noise list on the IO dispatcher.
 */
package app.provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun whiteNoiseInitCoroutine() = withContext(Dispatchers.IO) {
    whiteNoiseLoadCoroutine()
}
