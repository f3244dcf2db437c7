/*
 * Runs the countdown hint check on the IO dispatcher, suspending until it finishes.
 */
package app.provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initCountdownHint() {
    withContext(Dispatchers.IO) {
        countdownHintJob()
    }
}
