/*
 * Shows a two-column grid of white noise items, a cover preview of the selected noise with
 * download, delete and done buttons, and an express ad below. The initial selection is parsed from
 * the "whiteNoise" argument: a blank name shows the loading state, otherwise bindSelection draws
 * it and starts or pauses audio. Taps and LiveData updates go to listener and observer objects
 * that get this fragment plus an integer code, so these public fields and methods are what they
 * use. Each onResume replaces the ad, whose loader needs the container's measured width.
 */
package com.rq.clock.ui.fragment.media

import ads.ExpressAdLoader
import listeners.WhiteNoiseAdListener
import listeners.WhiteNoiseClickListener
import listeners.WhiteNoiseObserver
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.model.WhiteNoise
import app.provider.WhiteNoiseProvider
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.rq.clock.R
import com.rq.clock.databinding.FragmentWhiteNoiseBinding
import com.rq.clock.ui.adapter.WhiteNoiseAdapter
import com.rq.clock.util.MediaPlayerUtil
import com.rq.clock.viewmodel.MediaSelectViewModel
import com.rq.clock.viewmodel.MediaViewModel
import com.rq.clock.viewmodel.OpenVipViewModel
import com.rq.clock.viewmodel.WhiteNoiseViewModel
import app.session.UserSession

class WhiteNoiseFragment : Fragment() {

    lateinit var binding: FragmentWhiteNoiseBinding

    /**
     * Noise last passed to bindSelection; stays null while only the loading state has been shown.
     */
    @JvmField var selected: WhiteNoise? = null

    @JvmField var expressAd: TTNativeExpressAd? = null

    val viewModel: WhiteNoiseViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so it is shared with sibling fragments under the same parent;
     * requireParentFragment throws if this fragment is not nested.
     */
    val mediaSelectViewModel by lazy { ViewModelProvider(requireParentFragment()).get(MediaSelectViewModel::class.java) }
    /**
     * Scoped to the activity, so its state outlives this fragment and is shared across the whole
     * screen.
     */
    val mediaViewModel by lazy { ViewModelProvider(requireActivity()).get(MediaViewModel::class.java) }
    val openVipViewModel by viewModels<OpenVipViewModel>()

    val adapter: WhiteNoiseAdapter by lazy { WhiteNoiseAdapter() }

    /**
     * Parsed once on first access from the "whiteNoise" argument; requireArguments throws if the
     * fragment was created without arguments.
     */
    val whiteNoiseSelect: WhiteNoise by lazy {
        GsonUtils.fromJson(requireArguments().getString("whiteNoise", ""), WhiteNoise::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWhiteNoiseBinding.inflate(inflater, container, false)
        binding.apply {
            // Two columns in the grid.
            rv.layoutManager = GridLayoutManager(rv.context, 2)
            rv.adapter = adapter
            // With no item animator, item updates redraw in place without the default change
            // animation.
            rv.itemAnimator = null

            adapter.setOnItemClickListener(WhiteNoiseAdListener(this@WhiteNoiseFragment))

            ivDownload.setOnClickListener(WhiteNoiseClickListener(this@WhiteNoiseFragment, 0))

            ivDownloadDelete.setOnClickListener(WhiteNoiseClickListener(this@WhiteNoiseFragment, 1))

            flDone.setOnClickListener(WhiteNoiseClickListener(this@WhiteNoiseFragment, 2))

            // A blank name means there is nothing to preview yet, so the spinner shows and the
            // cover is cleared.
            if (whiteNoiseSelect.noiseName.isEmpty()) {
                showLoadingState()
            } else {
                bindSelection(whiteNoiseSelect)
            }

            // The VIP badge is set once from the session here; later changes arrive through the
            // vipState observer below.
            if (UserSession.isVip()) {
                ivVip.visibility = View.VISIBLE
            } else {
                ivVip.visibility = View.GONE
            }

            // Each observer gets a distinct code, 0 to 4, so one observer class can tell the five
            // streams apart.
            viewModel.downloadProgress.observe(
                viewLifecycleOwner,
                WhiteNoiseObserver(this@WhiteNoiseFragment, 0)
            )

            viewModel.downloadState.observe(
                viewLifecycleOwner,
                WhiteNoiseObserver(this@WhiteNoiseFragment, 1)
            )

            viewModel.downloadedNoise.observe(
                viewLifecycleOwner,
                WhiteNoiseObserver(this@WhiteNoiseFragment, 2)
            )

            openVipViewModel.vipState.observe(
                viewLifecycleOwner,
                WhiteNoiseObserver(this@WhiteNoiseFragment, 3)
            )

            viewModel.noiseList.observe(
                viewLifecycleOwner,
                WhiteNoiseObserver(this@WhiteNoiseFragment, 4)
            )

            // Starts loading the list; the noiseList observer above receives the result.
            viewModel.queryWhiteNoise()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        expressAd?.destroy()
    }

    //刷新广告
    override fun onResume() {
        super.onResume()
        expressAd?.destroy()
        expressAd = null
        // Posting defers the load until after layout, when the container's width is no longer
        // zero.
        binding.flAdContainer.post {
            ExpressAdLoader.load(binding.flAdContainer.context, binding.flAdContainer.width, WhiteNoiseAdListener(this))
        }
    }

    fun showLoadingState() {
        binding.apply {
            ivDownload.visibility = View.GONE
            ivDownloadDelete.visibility = View.GONE
            llDownloading.visibility = View.VISIBLE
            ivMagic.setImageDrawable(null)
        }
    }

    fun bindSelection(whiteNoise: WhiteNoise) {
        selected = whiteNoise
        Glide.with(binding.ivMagic)
            .load(whiteNoise.cover)
            .placeholder(R.drawable.drawable_bg_holder)
            .into(binding.ivMagic)

        // A downloaded noise shows the delete button and plays at once; one not yet downloaded
        // shows the download button and pauses any playing audio.
        if (WhiteNoiseProvider.isDownloaded(whiteNoise)) {
            binding.apply {
                ivDownload.visibility = View.GONE
                ivDownloadDelete.visibility = View.VISIBLE
            }
            MediaPlayerUtil.playAudio(whiteNoise.noiseName, true)
        } else {
            binding.apply {
                ivDownload.visibility = View.VISIBLE
                ivDownloadDelete.visibility = View.GONE
            }
            MediaPlayerUtil.audioPause()
        }

        // Hides the spinner in either case, ending the state set by showLoadingState.
        binding.llDownloading.visibility = View.GONE
    }
}
