/*
 * Runs the app's startup only in the process whose name equals the package name; any other process
 * returns early and leaves instance null. In that process it stores itself in instance and forces
 * UserSession to initialize. It starts the SDKs only when the agree_warm_prompt preference is
 * true, and it registers an AdForegroundListener for app status changes.
 */
package com.rq.clock.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.bootstrap.AppBootstrap
import app.lifecycle.AdForegroundListener
import app.session.UserSession
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

class BaseApplication : Application() {

    companion object {
        @Volatile @JvmField
        var instance: BaseApplication? = null
    }

    var currentProcessName: String? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        if (packageName != resolveProcessName()) return
        instance = this
        // touch the object so it is initialized in the main process
        UserSession
        if (SPUtils.getInstance().getBoolean("agree_warm_prompt", false)) {
            AppBootstrap.initSdks()
        }
        AppUtils.registerAppStatusChangedListener(AdForegroundListener())
    }

    /**
     * Name of the current process; cached once found, "" if it is not listed.
     */
    private fun resolveProcessName(): String {
        // A name that was found is returned from the cache. A process that was not listed leaves
        // this null and is searched again on the next call.
        currentProcessName?.let { return it }
        val processId = Process.myPid()
        val activityManager =
            Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (activityManager.runningAppProcesses != null) {
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.pid == processId) {
                    currentProcessName = appProcess.processName
                    return appProcess.processName
                }
            }
        }
        return ""
    }

}
