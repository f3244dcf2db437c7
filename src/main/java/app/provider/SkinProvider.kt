package app.provider

import app.skin.Background
import app.skin.Skin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SkinProvider {
    /**
     * SupervisorJob keeps one failing child from cancelling the rest.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Plain lists with no locking.
     */
    val skins = mutableListOf<Skin>()
    val pendingSkins = mutableListOf<Skin>()
    val skinCategories = mutableListOf<Background>()
    val textColors = mutableListOf<String>()
}
