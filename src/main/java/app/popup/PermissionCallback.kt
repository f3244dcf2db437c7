package app.popup

/** Result of the overlay (float window) permission request. */
interface PermissionCallback {
    fun onPermissionResult(isOpen: Boolean)
}
