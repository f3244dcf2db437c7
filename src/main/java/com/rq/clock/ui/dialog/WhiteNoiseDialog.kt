/*
 * Lets the user pick a white noise from a three-column grid backed by WhiteNoiseViewModel.
 * onCreateView wires the adapter's item clicks, the cancel button and three observers to this
 * dialog, then starts QueryWhiteNoiseJob. The observers are told apart by the indexes 0 to 2.
 * applyNoise and updateSelected keep repointing confirmText's listener. When WhiteNoiseProvider
 * says the chosen noise is not yet downloaded, the button shows download_preview with listener
 * index 1. Otherwise it shows the start text with index 2.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.countdown.QueryWhiteNoiseJob
import app.model.WhiteNoise
import app.provider.WhiteNoiseProvider
import app.ui.listener.WhiteNoiseClickListener
import app.ui.listener.WhiteNoiseItemClickListener
import app.ui.listener.WhiteNoiseObserver
import com.bumptech.glide.Glide
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogWhiteNoiseBinding
import com.rq.clock.ui.adapter.WhiteNoiseAdapter
import com.rq.clock.util.MediaPlayerUtil
import com.rq.clock.viewmodel.WhiteNoiseViewModel
import kotlinx.coroutines.launch

/**
 * White noise picker: a grid of the noises; a click previews one (a noise not yet downloaded is
 * downloaded first with cancelText/confirmText), confirming hands it to the listener.
 */
class WhiteNoiseDialog : BaseDialogFragment() {
    interface OnNoiseSelectedListener {
        fun onNoiseSelected(noise: WhiteNoise)
    }

    lateinit var binding: DialogWhiteNoiseBinding
    /**
     * Created through viewModels(), so it is scoped to this fragment rather than shared with the
     * host activity.
     */
    private val noiseViewModel: WhiteNoiseViewModel by viewModels()
    val adapter by lazy { WhiteNoiseAdapter() }
    @JvmField
    var selectedPosition: Int = 0
    @JvmField
    var listener: OnNoiseSelectedListener? = null

    fun getViewModel() = noiseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWhiteNoiseBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(WhiteNoiseItemClickListener(this))
        binding.cancelText.setOnClickListener(WhiteNoiseClickListener(this, 0))
        // Each observer gets a distinct index 0, 1 or 2, matching the LiveData it is attached to.
        noiseViewModel.downloadProgress.observe(this, WhiteNoiseObserver(this, 0))
        noiseViewModel.downloadState.observe(this, WhiteNoiseObserver(this, 1))
        noiseViewModel.noiseList.observe(this, WhiteNoiseObserver(this, 2))
        // Launched in lifecycleScope, so the query is cancelled if the dialog is destroyed first.
        lifecycleScope.launch { QueryWhiteNoiseJob(noiseViewModel).run() }
        return binding.root
    }

    /** A clicked noise: its cover and name; a downloaded one plays and can be confirmed. */
    fun applyNoise(noise: WhiteNoise) {
        binding.titleText.text = noise.noiseName
        Glide.with(binding.coverImage).load(noise.cover).placeholder(R.color.black).into(binding.coverImage)
        if (WhiteNoiseProvider.isDownloaded(noise)) {
            updateSelected(noise)
        } else {
            // Pauses any earlier preview because this noise has no downloaded audio to play yet.
            MediaPlayerUtil.audioPause()
            binding.confirmText.setText(R.string.download_preview)
            binding.confirmText.setOnClickListener(WhiteNoiseClickListener(this, 1))
        }
    }

    /** The noise is at hand: it plays, and confirmText now confirms it. */
    fun updateSelected(noise: WhiteNoise) {
        // A null noiseName falls back to a fixed placeholder name.
        MediaPlayerUtil.playAudio(noise.noiseName ?: "无", true)
        binding.confirmText.setText(R.string.dialog_countdown_custom_tv_start)
        // Replaces the index-1 listener that applyNoise may have set, so the next click confirms
        // instead of downloading.
        binding.confirmText.setOnClickListener(WhiteNoiseClickListener(this, 2))
    }
}
