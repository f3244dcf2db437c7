/*
 * Keeps one MediaPlayer, created lazily on first access and shared by every caller, along with the
 * name of the last requested track. playAudio pauses and resets the player before it loads
 * anything, so each load starts from the idle state. Once this object is registered as an
 * observer, the player pauses on ON_PAUSE and resets on ON_DESTROY.
 */
package com.rq.clock.util

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.clock.handler.MediaErrorListener
import app.media.MediaCompletionListener
import app.media.MediaPreparedListener
import app.paths.StoragePaths

object MediaPlayerUtil : LifecycleObserver {
    @JvmField
    var currentAudioName = "无"
    val player by lazy {
        MediaPlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun audioPause() {
        if (player.isPlaying) {
            player.pause()
        }
    }

    /**
     * 播放音频
     *
     * @param audioName
     */
    fun playAudio(audioName: String, loop: Boolean) {
        if (player.isPlaying) {
            player.pause()
        }
        player.reset()
        // The name is recorded before the check, so "无" or an empty name still becomes current
        // while the player stays reset.
        currentAudioName = audioName
        if ("无" != currentAudioName && currentAudioName.isNotEmpty()) {
            try {
                // For "rain" this gives whiteNoiseDir + "/rain.mp3". prepare() loads the file
                // synchronously, and any exception in this block ends the call silently.
                val filePath = StoragePaths.whiteNoiseDir.toString() + "/" + currentAudioName + ".mp3"
                player.setDataSource(filePath)
                player.prepare()
                player.setOnPreparedListener(MediaPreparedListener(loop))
                player.setOnCompletionListener(MediaCompletionListener.INSTANCE)
                player.setOnErrorListener(MediaErrorListener(filePath))
            } catch (e: Exception) {
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun resetMediaPlayer() {
        if (player.isPlaying) {
            player.pause()
        }
        player.reset()
    }
}
