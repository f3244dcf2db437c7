/*
 * Handles the weather API's result for the clock screen. On OK status it writes the current
 * temperature in Celsius to the DigitalClockTwoView's bottom label and loads the matching icon
 * from the app assets, then stops and releases the location client. Other statuses and errors only
 * build log strings and leave the view as it was.
 */
package app.clock.handler

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.Gson
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.view.clock.DigitalClockTwoView
import app.provider.LocationHelper
import api.WeatherApi
import result.WeatherResponse
import model.ResultStatus

class WeatherLoadCallback(
    val activity: ClockActivity
) : WeatherApi.WeatherCallback {
    override fun onSuccess(result: WeatherResponse) {
        // log messages are built but not printed
        "initWeather() onSuccess: " + Gson().toJson(result)
        when (result.status) {
            ResultStatus.OK -> {
                result.now.let { weather ->
                    val temperature = weather.temperature
                    val icon = weather.icon
                    val clockView: DigitalClockTwoView = activity.binding.digitalClockTwoView
                    clockView.binding.labelBottom.setText(temperature + "°C")
                    try {
                        // Icons are looked up as weather/<icon>.png in assets, and use closes the
                        // stream even if decoding fails.
                        val bitmap: Bitmap? = clockView.context.assets.open("weather/" + icon + ".png").use {
                            ImageUtils.getBitmap(it)
                        }
                        "setWeather: bitmap == null " + (bitmap == null)
                        // A stream that opens but doesn't decode leaves the previous image in
                        // place.
                        if (bitmap != null) {
                            clockView.binding.weatherImage.setImageBitmap(bitmap)
                        }
                    } catch (e: Exception) {
                        "setWeather: 找不到当前的天气icon " + icon
                        // fall back to the default weather icon
                        clockView.binding.weatherImage.setImageBitmap(
                            clockView.context.assets.open("weather/101.png").use { ImageUtils.getBitmap(it) }
                        )
                    }
                }
                // Location is only released after a successful weather load, and the listener is
                // removed before the client is stopped and destroyed.
                LocationHelper.locationClient?.unRegisterLocationListener(LocationHelper.defaultCallback)
                LocationHelper.locationClient?.stopLocation()
                LocationHelper.locationClient?.onDestroy()
            }

            else -> {
                "initWeather() failed code: " + result.status
            }
        }
    }

    override fun onError(throwable: Throwable) {
        "initWeather() onError: " + throwable
    }
}
