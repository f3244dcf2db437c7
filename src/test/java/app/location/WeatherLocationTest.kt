package app.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import api.WeatherApi
import com.sun.net.httpserver.HttpServer
import app.provider.LocationHelper
import app.provider.SkinProvider
import app.provider.skinLoadCoroutine
import app.skin.Skin
import client.WeatherClientProvider
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.rq.clock.OpenScreens
import com.rq.clock.ui.activity.ClockActivity
import kotlinx.coroutines.runBlocking
import location.LocationManager2
import location.LocationOption
import model.Language
import model.Unit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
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
import java.net.InetSocketAddress

/**
 * Weather on the clock (skin DIGITAL_2), through the place label's permission request, the location client,
 * LocationResultListener, LocationHelper, ClockObserver(6) and the weather requests against the weather service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherLocationTest {
    @get:Rule val screens = OpenScreens()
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
        // AppBootstrap's location and weather set-up (it runs once the user has agreed to the terms)
        Utils.init(app)
        WeatherApiServer.forTests()
        WeatherConfig.context = app
        WeatherConfig.publicId = "YOUR_QWEATHER_PUBLIC_ID"
        WeatherConfig.key = "YOUR_QWEATHER_KEY"
        WeatherConfig.baseUrl = System.getProperty("weather.api.url")
        LocationManager2.updatePrivacyAgree(app, true)
        LocationHelper.locationClient = LocationManager2(app).apply { setLocationListener(LocationHelper.defaultCallback) }
        LocationHelper.locationOption = LocationOption().apply {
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
        // The clock in skin DIGITAL_2 without the permission: nothing is located and the label asks for it.
        SPUtils.getInstance().clear()
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() }
        SkinProvider.currentSkin = SkinProvider.skins.first { it.type == Skin.SkinType.DIGITAL_2 }
        val clock = screens.open(ClockActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        val label = clock.binding.digitalClockTwoView.binding
        assertEquals(View.VISIBLE, clock.binding.digitalClockTwoView.visibility)
        assertFalse(PermissionUtils.isGranted("LOCATION"))
        assertEquals("点击开启定位权限", label.labelBottom.text.toString())

        // A tap asks; granted, with the device in Shanghai: the place goes on as "lon,lat", the clock shows
        // Shanghai's temperature and weather icon.
        label.labelBottom.performClick()
        val ask = screens.open(UtilsTransActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).grantPermissions(*location)
        ask.onRequestPermissionsResult(1, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        shadowOf(devices).simulateLocation(fix(121.47, 31.23))
        shadowOf(Looper.getMainLooper()).idle()
        val place = LocationHelper.locationLiveData.value
        assertEquals("121.47,31.23", place)
        await { label.labelBottom.text.toString() == "8°C" }
        val icon = ImageUtils.getBitmap(app.assets.open("weather/104.png"))
        assertTrue(icon.sameAs((label.weatherImage.drawable as BitmapDrawable).bitmap))
        val client = WeatherClientProvider.get(app)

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

    @Test
    fun aLookupAnsweredWithNoDataReachesTheCallbackAsAnError() {
        // The lookup service's no-data status comes with no city entries.
        val noData = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = "204".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val geo = System.getProperty("weather.geo.url")
        System.setProperty("weather.geo.url", "http://127.0.0.1:${noData.address.port}/v2/sdk/city/lookup")
        try {
            val answer = Answer()
            WeatherLocationListener(WeatherClientProvider.get(app), answer, Language.ZH_HANS, Unit.METRIC)
                .onLocationChanged(121.47, 31.23)
            await { answer.result != null || answer.error != null }
            assertNull(answer.result)
        } finally {
            System.setProperty("weather.geo.url", geo)
            noData.stop(0)
        }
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
