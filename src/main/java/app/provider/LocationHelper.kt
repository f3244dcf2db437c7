/*
 * Holds the shared location client, its options, a stop flag and a single-delivery LiveData for
 * location text. startLocation applies the current options and starts the client unless stopped is
 * set. A null client makes it do nothing, and any exception is swallowed.
 */
package app.provider

import android.annotation.SuppressLint
import com.blankj.utilcode.util.PermissionUtils
import com.rq.clock.base.livedata.SingleLiveEvent
import location.LocationManager2
import location.LocationOption

object LocationHelper {
    @JvmField
    var locationOption: LocationOption? = null
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var locationClient: LocationManager2? = null
    var stopped: Boolean = false
    val locationLiveData = SingleLiveEvent<String>()
    @JvmField
    val defaultCallback: LocationResultListener = LocationResultListener.INSTANCE


    fun startLocation() {
        "startLocation: 权限 " + PermissionUtils.isGranted("LOCATION")
        try {
            if (stopped) return
            locationClient?.setLocationOption(locationOption)
            locationClient?.startLocation()
        } catch (ignored: Exception) {
        }
    }
}
