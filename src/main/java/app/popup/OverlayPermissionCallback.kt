package app.popup

/** Result of the overlay (float window) permission request. */
interface OverlayPermissionCallback {
    fun onPermissionResult(isOpen: Boolean)
}
