/*
 * Passes the permission outcome to a lambda as two flags: granted, then whether any permission was
 * permanently denied.
 */
package app.permission

import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限结果回调类
 */
class PermissionResultCallback(private val callback: (Boolean, Boolean) -> Unit) : PermissionUtils.FullCallback {
    override fun onGranted(granted: List<String>) {
        callback.invoke(true, false)
    }

    /**
     * Granted is false here, and the second flag reflects only the deniedForever list.
     */
    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        // 是否有被永久拒绝的权限
        val permanentlyDenied = deniedForever.isNotEmpty()
        callback.invoke(false, permanentlyDenied)
    }
}
