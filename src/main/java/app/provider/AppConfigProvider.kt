/*
 * Serves the app config cached by appConfigInitLoadCoroutine and the values derived from it. Each
 * read of appConfig decodes the stored JSON afresh, so nothing is held in memory between calls.
 */
package app.provider

import app.model.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.base.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppConfigProvider {

    /**
     * Main-dispatched scope with a SupervisorJob, so one failing child coroutine does not cancel
     * the others.
     */
    val scope = CoroutineScope(
            Dispatchers.Main.plus(SupervisorJob())
    )

    val appConfig: AppConfig?
        get() {
            val appConfigString = SPUtils.getInstance().getString("AppConfigProviderapp_config", "")
            // A missing entry comes back as the empty default, which yields null before any fetch
            // has succeeded.
            return if (appConfigString.isEmpty()) {
                null
            } else {
                GsonUtils.fromJson(appConfigString, AppConfig::class.java)
            }
        }

    /**
     * Falls back to the literal text "false" when there is no config or the store URI field is
     * null.
     */
    val configString: String
        get() = appConfig?.tikTokShoppingStoreUri ?: "false"

    /** The shop link that more tools 9 copies for the shop app to read. */
    fun getClipboardText(): String = configString

    val isVivoChannel: Boolean
        get() {
            val appConfig = appConfig
            return if (appConfig == null) false else appConfig.isOpenAuditModeToVivo && "huawei" == "vivo"
        }

    val isHuaweiChannel: Boolean
        get() {
            val appConfig = appConfig
            // With no cached config this reports true; otherwise it follows
            // isOpenAuditModeToHuaWei.
            return if (appConfig == null) true else appConfig.isOpenAuditModeToHuaWei && "huawei" == "huawei"
        }

    val appConfigEvent: SingleLiveEvent<AppConfig> = SingleLiveEvent()
}
