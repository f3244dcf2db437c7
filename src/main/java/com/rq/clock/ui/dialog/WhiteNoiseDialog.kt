package com.rq.clock.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogWhiteNoiseBinding
import com.rq.clock.ui.adapter.WhiteNoiseAdapter
import com.rq.clock.util.MediaPlayerUtil
import com.rq.clock.viewmodel.WhiteNoiseViewModel
import app.ui.listener.WhiteNoiseClickListener
import app.model.WhiteNoise
import app.provider.WhiteNoiseProvider

class WhiteNoiseDialog : BaseDialogFragment(), DialogInterface.OnKeyListener {
    interface OnNoiseSelectedListener {
        fun onNoiseSelected(noise: WhiteNoise)
    }

    private lateinit var binding: DialogWhiteNoiseBinding
    private val viewModel: WhiteNoiseViewModel by viewModels()
    private val adapter: WhiteNoiseAdapter by lazy { WhiteNoiseAdapter() }
    /**
     * Stays -1 until a grid item is clicked; the cancel and download handlers read the adapter
     * item at this index.
     */
    private var position: Int = -1
    var listener: OnNoiseSelectedListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here because the dialog already exists by this callback.
        dialog?.setOnKeyListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWhiteNoiseBinding.inflate(inflater, container, false)
        // Tapping the background pauses any preview first so audio does not outlive the dialog.
        binding.parent.setOnClickListener {
            MediaPlayerUtil.audioPause()
            dismiss()
        }
        binding.cancelText.setOnClickListener {
            MediaPlayerUtil.audioPause()
            // Sends a payload so only that row rebinds, with its head image, instead of a full
            // rebind.
            val headImageResId = adapter.getItem(position).headImageResId
            adapter.notifyItemChanged(position, WhiteNoiseAdapter.PayloadDownloaded(headImageResId))
            binding.cancelText.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.setText(R.string.download)
        }
        binding.titleText.setOnClickListener {
            binding.cancelText.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE

            viewModel.downloadNoiseByWorker(adapter.getItem(position))
        }
        binding.recyclerView.layoutManager = GridLayoutManager(
            context, 3
        )
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.clickListener = object : WhiteNoiseClickListener {
            override fun onNoiseClick(noise: WhiteNoise?, position: Int) {
                noise?.let { whiteNoise ->
                    this@WhiteNoiseDialog.position = position
                    // The "no noise" entry and entries not yet downloaded keep the dialog open to
                    // show their state; only a downloaded noise goes to the listener and closes
                    // it.
                    if (whiteNoise.noiseName == WhiteNoiseProvider.defaultWhiteNoise.noiseName) {
                        bindNoise(whiteNoise)
                    } else if (!WhiteNoiseProvider.isDownloaded(whiteNoise)) {
                        bindNoise(whiteNoise)
                    } else {
                        listener?.onNoiseSelected(whiteNoise)
                        dismiss()
                    }
                }
            }

            override fun onNoiseDownload(noise: WhiteNoise?, position: Int) {
                noise?.let {
                    this@WhiteNoiseDialog.position = position
                }
            }
        }
        viewModel.downloadProgress.observe(this, Observer { value: String ->
            binding.cancelText.text = value
        })
        viewModel.downloadState.observe(this, Observer { state: Int ->
            val context = requireContext()
            when (state) {
                RequestState.SUCCESS -> StyleToast.configToast(
                    context, getString(R.string.download_over), StyleToast.SUCCESS
                )

                // On failure the download button comes back so the user can retry.
                RequestState.FAILED -> {
                    StyleToast.configToast(
                        context, getString(R.string.download_error), StyleToast.ERROR
                    )
                    binding.cancelText.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.setText(R.string.download)
                }
            }
        })
        viewModel.noiseList.observe(this, Observer { data: List<WhiteNoise?>? ->
            data?.let {
                adapter.refreshList(it)
            }
        })
        // Results arrive through the noiseList observer above.
        viewModel.queryNoiseList()
        return binding.root
    }

    private fun bindNoise(noise: WhiteNoise) {
        // The "no noise" entry stops the preview and shows a black cover with its own label.
        if (noise.noiseName == WhiteNoiseProvider.defaultWhiteNoise.noiseName) {
            binding.cancelText.visibility = View.GONE
            binding.titleText.setText(R.string.no_white_noise)
            binding.titleText.visibility = View.VISIBLE
            MediaPlayerUtil.audioPause()
            binding.coverImage.setImageResource(R.color.black)
        } else {
            binding.titleText.setText(R.string.preview)
            Glide.with(binding.coverImage).load(noise.cover).placeholder(R.color.black).into(binding.coverImage)
            // Undownloaded noise shows the cancel/progress view and no audio; downloaded noise
            // hides it and plays.
            if (!WhiteNoiseProvider.isDownloaded(noise)) {
                binding.cancelText.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                MediaPlayerUtil.audioPause()
            } else {
                binding.cancelText.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                MediaPlayerUtil.playAudio(noise.noiseName, true)
            }
        }
    }

    /**
     * Back always pauses audio. While contentLayout is visible the key is consumed, so the dialog
     * stays open. Otherwise false lets the default dismissal run.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            MediaPlayerUtil.audioPause()
            if (binding.contentLayout.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }
}
