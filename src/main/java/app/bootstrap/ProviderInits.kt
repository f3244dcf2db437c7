/*
 * Start-up entry points that launch each provider's initial load in that provider's own coroutine
 * scope. The loads run in no guaranteed order relative to one another. Each one lives and is
 * cancelled with its provider's scope.
 */
package app.bootstrap

import app.provider.AppConfigProvider
import app.provider.SkinProvider
import app.provider.SolarTermProvider
import app.provider.WhiteNoiseProvider
import app.provider.appConfigInitCoroutine
import app.provider.initCountdownHint
import app.provider.skinInitCoroutine
import app.provider.solarTermInitCoroutine
import app.provider.whiteNoiseInitCoroutine
import app.session.UserSession
import app.session.userSessionInitCoroutine
import com.rq.clock.repo.provider.CountdownDayProvider
import kotlinx.coroutines.launch

/** The providers' start-up loads that AppBootstrap.initSdks() launches, each in its provider's scope. */
object ProviderInits {
    @JvmStatic fun userSession() = UserSession.scope.launch { userSessionInitCoroutine() }
    /**
     * Unlike the others, this is not wrapped in launch: skinInitCoroutine is called directly as an
     * extension on SkinProvider.scope, so that function decides how its work starts.
     */
    @JvmStatic fun skins() = SkinProvider.scope.skinInitCoroutine()
    @JvmStatic fun appConfig() = AppConfigProvider.scope.launch { appConfigInitCoroutine() }
    @JvmStatic fun whiteNoise() = WhiteNoiseProvider.scope.launch { whiteNoiseInitCoroutine() }
    @JvmStatic fun countdownDays() = CountdownDayProvider.scope.launch { initCountdownHint() }
    @JvmStatic fun solarTerms() = SolarTermProvider.scope.launch { solarTermInitCoroutine() }
}
