/*
 * Keeps the app's process in the foreground. On each start command it builds an ongoing
 * notification and promotes the service with it. On API 26 and up it first registers a
 * low-importance channel for that notification.
 */
package com.rq.clock.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.rq.clock.R

/**
 * Foreground service that ClockActivity starts so the clock keeps running: one notification
 * channel and one ongoing notification.
 */
class KeepAliveService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // add a second one, so running this on every start command is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.drawable.launch_icon)
            .setOngoing(true)
            .build()
        // NOTIFICATION_ID is nonzero, which startForeground requires. A repeated start command
        // reuses the same id, so the shown notification is replaced, not duplicated.
        startForeground(NOTIFICATION_ID, notification)
        // START_STICKY has the system recreate the service after killing it. onStartCommand then
        // runs again with a null intent, which this method never reads.
        return START_STICKY
    }

    companion object {
        const val CHANNEL_ID = "keep_alive"
        const val NOTIFICATION_ID = 1
    }
}
