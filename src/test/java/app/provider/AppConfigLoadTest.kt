package app.provider

import android.content.Context
import android.net.wifi.WifiManager
import clockapi.ClockApiServer
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** At start the app config is fetched from the app's server and kept for AppConfigProvider. */
@RunWith(RobolectricTestRunner::class)
class AppConfigLoadTest {
    @Test
    fun startUpLoadStoresTheServersConfig() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        ClockApiServer.forTests()
        // Without Wi-Fi the update check (an APK download) is skipped.
        @Suppress("DEPRECATION")
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false
        runBlocking { appConfigInitCoroutine() }
        assertEquals(44, AppConfigProvider.appConfig!!.latestVersionCode)
        assertEquals("https://shop.example/clock", AppConfigProvider.configString)
    }
}
