/*
 * Runs each skin loader in turn on the IO dispatcher, but only when its target collection is still
 * empty, so repeat calls refill only what is missing.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun CoroutineScope.skinInitCoroutine() = launch {
    withContext(Dispatchers.IO) {
        // The loaders run one after another, so an exception in one skips those after it.
        if (SkinProvider.skins.isEmpty()) skinLoadCoroutine()
        if (SkinProvider.pendingSkins.isEmpty()) skinFloatCoroutine()
        if (SkinProvider.skinCategories.isEmpty()) skinBackgroundCoroutine()
        if (SkinProvider.textColors.isEmpty()) textColorInitCoroutine()
    }
}
