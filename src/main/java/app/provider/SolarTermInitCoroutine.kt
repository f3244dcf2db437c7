/*
 * Runs today's solar-term check on the IO dispatcher.
 */
package app.provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检测今天是否为节气日，节气名称
 */
suspend fun solarTermInitCoroutine() = withContext(Dispatchers.IO) {
    solarTermTodayCheck()
}
