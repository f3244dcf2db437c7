package app.provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initCountdownHint() {
    val ioDispatcher = Dispatchers.IO
    // Moves the preference and database reads off the calling thread.
    withContext(ioDispatcher) {
        countdownHintJob()
    }
}
