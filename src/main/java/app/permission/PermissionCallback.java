package app.permission;

/**
 * Callback for the result of a permission request.
 */
public interface PermissionCallback {
    /**
     * Called when all requested permissions are granted.
     */
    void onGranted();

    /**
     * Counterpart to onGranted; neither has a default, so implementers must supply both.
     */
    void onDenied();
}
