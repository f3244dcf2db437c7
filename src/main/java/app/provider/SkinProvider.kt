package app.provider

import app.skin.Background
import app.skin.Skin
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SkinProvider {
    /** The chosen skin, kept as JSON in SP "SkinModelskin_change"; the first loaded skin until one is chosen. */
    var currentSkin: Skin
        get() {
            val json = SPUtils.getInstance().getString("SkinModelskin_change", "")
            return if (json.isNullOrEmpty()) skins.first() else GsonUtils.fromJson(json, Skin::class.java)
        }
        set(value) = SPUtils.getInstance().put("SkinModelskin_change", GsonUtils.toJson(value))

    /** The chosen text colour (SP "SkinModeltext_color_change"), else the current skin's. */
    val currentTextColor: String
        get() = SPUtils.getInstance().getString("SkinModeltext_color_change", "").ifEmpty { currentSkin.textColor }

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
