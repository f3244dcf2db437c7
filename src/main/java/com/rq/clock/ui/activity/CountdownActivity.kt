/*
 * Runs a countdown by connecting view, lifecycle and data. Four CountdownClickListener indices and
 * two shared actions handle the buttons. CountDownTaskProvider gets a callback to this activity
 * and, with MediaPlayerUtil, observes its lifecycle. Two view-model streams and two media streams
 * each reach a CountdownObserver with its own index. White noise comes from the extra when given,
 * otherwise from WhiteNoiseProvider.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.clock.handler.ActionClickListener
import app.clock.handler.CountdownClickListener
import app.clock.handler.CountdownObserver
import app.clock.handler.CountdownTaskCallback
import app.model.WhiteNoise
import app.provider.WhiteNoiseProvider
import com.blankj.utilcode.util.GsonUtils
import com.rq.clock.databinding.ActivityCountdownBinding
import com.rq.clock.repo.provider.CountDownTaskProvider
import com.rq.clock.util.MediaPlayerUtil
import com.rq.clock.viewmodel.CountdownViewModel
import com.rq.clock.viewmodel.MediaViewModel

/**
 * 倒计时: runs the segments set on CountdownSettingActivity one after another (CountDownTaskProvider),
 * with the white noise picked there (extra whiteNoiseJson).
 */
class CountdownActivity : AppCompatActivity() {
    lateinit var binding: ActivityCountdownBinding
    /**
     * The Lazy property's JVM getter would also be getViewModel() and clash with the function
     * below, which unwraps it. The rename keeps both.
     */
    @get:JvmName("viewModelLazy")
    val viewModel = viewModels<CountdownViewModel>()
    private val mediaViewModel: MediaViewModel by viewModels()
    private var whiteNoise: WhiteNoise? = null

    fun getViewModel(): CountdownViewModel = viewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountdownBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extra, whiteNoise stays null and updateWhiteNoise falls back to
        // WhiteNoiseProvider.currentWhiteNoise.
        whiteNoise = intent.getStringExtra("whiteNoiseJson")?.let { GsonUtils.fromJson(it, WhiteNoise::class.java) }
        binding.backButton.setOnClickListener(CountdownClickListener(this, 0))
        binding.mediaButton.setOnClickListener(CountdownClickListener(this, 1))
        binding.taskButton.setOnClickListener(CountdownClickListener(this, 2))
        binding.viewDigitClock.setOnClickListener(CountdownClickListener(this, 3))
        binding.playButton.setOnClickListener(ActionClickListener.COUNTDOWN_TOGGLE)
        binding.resetButton.setOnClickListener(ActionClickListener.COUNTDOWN_RESET)
        // The callback is assigned before the provider starts observing, so callbacks the provider
        // makes from lifecycle events already reach this activity.
        CountDownTaskProvider.listener = CountdownTaskCallback(this)
        // Shows the first segment on resume, pauses with the screen and resets when it is closed.
        lifecycle.addObserver(CountDownTaskProvider)
        lifecycle.addObserver(MediaPlayerUtil)
        getViewModel().countdownEvent.observe(this, CountdownObserver(this, 0))
        getViewModel().showMediaSelect.observe(this, CountdownObserver(this, 1))
        mediaViewModel.currentMedia.observe(this, CountdownObserver(this, 2))
        mediaViewModel.selectedMedia.observe(this, CountdownObserver(this, 3))
        updateWhiteNoise()
    }

    fun updateWhiteNoise() {
        val noise = whiteNoise ?: WhiteNoiseProvider.currentWhiteNoise
        // A noise whose noiseName is null is played under the name "无".
        MediaPlayerUtil.playAudio(noise.noiseName ?: "无", true)
    }

    /** After the media dialog the white noise picked there plays. */
    fun refreshMedia() {
        // Dropping the extra's choice makes the fallback in updateWhiteNoise use the provider's
        // current noise from now on.
        whiteNoise = null
        updateWhiteNoise()
    }
}
