/*
 * Runs the count-up screen. onCreate wires the buttons to TimerClickListener indexes and to
 * ActionClickListener's toggle and reset, and gives TimerProvider a TimerProgressListener for this
 * activity. It also registers TimerProvider and MediaPlayerUtil as lifecycle observers. Three
 * LiveData streams, the current and selected media and the click signal, go to
 * TimerActionObserver, which tells them apart by 0, 1 and 2. refreshWhiteNoise replays the current
 * white noise and also runs when the media dialog is dismissed.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.clock.handler.ActionClickListener
import app.clock.handler.TimerActionObserver
import app.clock.handler.TimerClickListener
import app.clock.handler.TimerProgressListener
import app.provider.WhiteNoiseProvider
import com.rq.clock.databinding.ActivityTimerBinding
import com.rq.clock.repo.provider.TimerProvider
import com.rq.clock.util.MediaPlayerUtil
import com.rq.clock.viewmodel.MediaViewModel
import com.rq.clock.viewmodel.TimerViewModel

/**
 * 正计时: start/pause and reset a count-up (TimerProvider), with the white noise and scene video of
 * the media dialog.
 */
class TimerActivity : AppCompatActivity() {
    lateinit var binding: ActivityTimerBinding
    private val timerViewModel: TimerViewModel by viewModels()
    private val mediaViewModel: MediaViewModel by viewModels()

    /**
     * Exposes the timer view model to code that only holds the activity, such as the listeners
     * built with this.
     */
    fun getViewModel() = timerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(TimerClickListener(this, 0))
        binding.mediaButton.setOnClickListener(TimerClickListener(this, 1))
        binding.viewDigitClock.setOnClickListener(TimerClickListener(this, 2))
        binding.playButton.setOnClickListener(ActionClickListener.TIMER_TOGGLE)
        binding.resetButton.setOnClickListener(ActionClickListener.TIMER_RESET)
        // TimerProvider is reached by name, so this slot is shared, and the activity created last
        // replaces any earlier listener.
        TimerProvider.listener = TimerProgressListener(this)
        // Paused with the screen, reset when it is closed.
        lifecycle.addObserver(TimerProvider)
        lifecycle.addObserver(MediaPlayerUtil)
        mediaViewModel.currentMedia.observe(this, TimerActionObserver(this, 0))
        mediaViewModel.selectedMedia.observe(this, TimerActionObserver(this, 1))
        timerViewModel.clickSignal.observe(this, TimerActionObserver(this, 2))
    }

    fun refreshWhiteNoise() {
        // When the current white noise has no name, the literal "无" is passed in its place.
        MediaPlayerUtil.playAudio(WhiteNoiseProvider.currentWhiteNoise.noiseName ?: "无", true)
    }

    /**
     * Re-reads the current white noise, so a choice made in the dialog plays once it closes.
     */
    fun onMediaSelectDismissed() {
        refreshWhiteNoise()
    }
}
