package permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.popup.OverlayPermissionCallback

/**
 * Headless fragment that opens the system's overlay-permission screen for this app and reports
 * whether the permission is on when the user comes back.
 */
@Suppress("DEPRECATION")
class OverlayPermissionFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        callback?.onPermissionResult(canDrawOverlays(activity))
        callback = null
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 199

        /** Set before the fragment is added; a second request replaces it. */
        @JvmStatic
        var callback: OverlayPermissionCallback? = null

        /** Whether the app may draw over other apps (float window). */
        @JvmStatic
        fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

        /** Asks for the overlay permission from [activity]; [callback] hears the outcome. */
        @JvmStatic
        fun request(activity: Activity, callback: OverlayPermissionCallback?) {
            this.callback = callback
            activity.fragmentManager.beginTransaction()
                .add(OverlayPermissionFragment(), activity.localClassName)
                .commitAllowingStateLoss()
        }
    }
}
