/*
 * Abstract base that joins a main-thread coroutine dispatcher with delay scheduling.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class BaseDispatcher : MainCoroutineDispatcher(), Delay {
}
