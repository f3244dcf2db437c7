package app.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import api.WeatherApi
import app.provider.LocationHelper
import client.WeatherClientProvider
import com.blankj.utilcode.util.PermissionUtils
import location.LocationManager2
import location.LocationOption
import model.Language
import model.ResultStatus
import model.Unit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.WeatherResponse
import weather.WeatherConfig
import weather.WeatherLocationListener
import weather.WeatherRequest
import weatherapi.WeatherApiServer

/**
 * Weather on the clock (skin DIGITAL_2), through the location client, LocationListener2, LocationHelper and the
 * weather requests against the weather service stand-in. ClockActivity, ClockObserver and WeatherLoadCallback are
 * not in the build yet, so the test takes ClockObserver(6)'s step itself and listens where WeatherLoadCallback would.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherLocationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val devices = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Records what reaches the weather callback. */
    private class Answer : WeatherApi.WeatherCallback {
        var result: WeatherResponse? = null
        var error: Throwable? = null
        override fun onSuccess(result: WeatherResponse) { this.result = result }
        override fun onError(throwable: Throwable) { error = throwable }
    }

    @Before
    fun startUp() {
        // AppBootstrap's location and weather set-up (AppBootstrap is not in the build yet)
        WeatherApiServer.forTests()
        WeatherConfig.context = app
        WeatherConfig.publicId = "YOUR_QWEATHER_PUBLIC_ID"
        WeatherConfig.key = "YOUR_QWEATHER_KEY"
        WeatherConfig.baseUrl = System.getProperty("weather.api.url")
        LocationManager2.updatePrivacyAgree(app, true)
        LocationHelper.locationClient = LocationManager2(app).apply { setLocationListener(LocationHelper.defaultCallback) }
        LocationHelper.locationListener = LocationOption().apply {
            locationMode = LocationOption.LocationMode.Battery_Saving
            onceLocation = true
            needAddress = true
        }
        LocationHelper.stopped = false
        LocationState.awaitingFirstFix = true
        LocationState.longitude = null
        LocationState.latitude = null
        shadowOf(devices).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    @Test
    fun grantedLocationBringsTheWeatherOfTheDevicesCityAndNoneWhenTheServiceIsDown() {
        // Without the permission nothing is located (ClockActivity then shows the label that asks for it).
        assertFalse(PermissionUtils.isGranted("LOCATION"))
        LocationHelper.startLocation()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(LocationHelper.locationLiveData.value)

        // Granted, with the device in Shanghai: the place goes on as "lon,lat" and the weather is Shanghai's.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(PermissionUtils.isGranted("LOCATION"))
        LocationHelper.startLocation()
        shadowOf(devices).simulateLocation(fix(121.47, 31.23))
        shadowOf(Looper.getMainLooper()).idle()
        val place = LocationHelper.locationLiveData.value
        assertEquals("121.47,31.23", place)
        val shanghai = Answer()
        val client = WeatherClientProvider.get(app)
        client.submit(WeatherRequest(client, place, Language.ZH_HANS, Unit.METRIC, shanghai))
        await { shanghai.result != null || shanghai.error != null }
        assertNull(shanghai.error?.stackTraceToString())
        assertEquals(ResultStatus.OK, shanghai.result!!.status)
        assertEquals("8", shanghai.result!!.now.temperature)
        assertEquals("104", shanghai.result!!.now.icon)

        // With the service down the answer is an error, not a crash.
        val down = WeatherApiServer.start(0).also { it.stop() }
        WeatherConfig.baseUrl = down.apiUrl()
        val none = Answer()
        client.submit(WeatherRequest(client, place, Language.ZH_HANS, Unit.METRIC, none))
        await { none.result != null || none.error != null }
        assertNull(none.result)
    }

    @Test
    fun androidFixIsConvertedToGcj02AndLooksUpTheNearestCity() {
        val client = WeatherClientProvider.get(app)
        val answer = Answer()
        val listener = CoordinateLocationListener(WeatherLocationListener(client, answer, Language.ZH_HANS, Unit.METRIC), app)

        // Outside China no conversion is made and nothing is looked up.
        listener.onLocationChanged(fix(2.35, 48.85))
        assertNull(LocationState.longitude)
        assertTrue(LocationState.awaitingFirstFix)

        // WGS-84 117.1920,39.1243 (Tianjin) is GCJ-02 117.1983,39.1253, kept to two decimals; the data has no
        // such city, so the lookup finds the nearest one, Beijing.
        listener.onLocationChanged(fix(117.192, 39.1243))
        assertEquals(117.20, LocationState.longitude!!, 0.0)
        assertEquals(39.13, LocationState.latitude!!, 0.0)
        await { answer.result != null || answer.error != null }
        assertNull(answer.error?.stackTraceToString())
        assertEquals("-3", answer.result!!.now.temperature)
        assertEquals("100", answer.result!!.now.icon)
    }

    private fun fix(lon: Double, lat: Double) = Location(LocationManager.NETWORK_PROVIDER).apply {
        longitude = lon
        latitude = lat
        accuracy = 30f
        time = System.currentTimeMillis()
    }

    /** Runs the main looper until the weather service's answer has been handed over (10 s at most). */
    private fun await(done: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000L
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer from the weather service", done())
    }
}
