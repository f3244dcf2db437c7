/*
 * Turns a PermissionUtils.FullCallback result into one lambda call with two flags: granted first,
 * then permanently denied.
 */
package app.permission

import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限请求回调
 */
class PermissionRequestCallback(private val callback: (Boolean, Boolean) -> Unit) : PermissionUtils.FullCallback {
    override fun onGranted(granted: List<String>) {
        callback.invoke(true, false)
    }

    /**
     * Reports true when any permission was denied forever, even if others were only denied.
     */
    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        // 是否有被永久拒绝的权限
        val permanentlyDenied = deniedForever.isNotEmpty()
        callback.invoke(false, permanentlyDenied)
    }
}
