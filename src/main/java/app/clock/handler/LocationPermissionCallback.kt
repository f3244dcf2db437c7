package app.clock.handler

import app.provider.LocationHelper
import com.blankj.utilcode.util.PermissionUtils

/** Location permission asked from the clock's place label: once granted, locating starts. */
class LocationPermissionCallback : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        LocationHelper.startLocation()
    }

    override fun onDenied() {
    }
}
