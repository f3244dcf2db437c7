/*
 * Shows a preview of one scene video and lets the user replay, apply or tap a tip for it.
 * onCreateView parses the scene from the fragment arguments, draws it, wires clicks and LiveData
 * observers, then asks the view model to query scenes. showScene decides per scene whether to play
 * a local video file or show its cover with a play group. The lifecycle methods stop playback on
 * pause and reload an express ad on each resume, destroying the previous ad first.
 */
package com.rq.clock.ui.fragment.media

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ads.ExpressAdLoader
import listeners.ScenePlayerPreparedListener
import listeners.SceneVideoAdListener
import listeners.SceneVideoClickListener
import listeners.SceneVideoObserver
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.rq.clock.R
import com.rq.clock.databinding.FragmentSceneVideoBinding
import com.rq.clock.viewmodel.MediaSelectViewModel
import com.rq.clock.viewmodel.MediaViewModel
import com.rq.clock.viewmodel.OpenVipViewModel
import com.rq.clock.viewmodel.SceneVideoViewModel
import app.clock.handler.MediaErrorListener
import app.model.SceneVideo
import app.provider.SceneVideoProvider
import app.session.UserSession

class SceneVideoFragment : Fragment() {
    lateinit var binding: FragmentSceneVideoBinding
    val sceneViewModel: SceneVideoViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share it;
     * requireParentFragment throws if this fragment is not nested.
     */
    val mediaSelectViewModel: MediaSelectViewModel by lazy {
        ViewModelProvider(requireParentFragment())[MediaSelectViewModel::class.java]
    }
    /**
     * Scoped to the activity, so it outlives this fragment's view.
     */
    val mediaViewModel: MediaViewModel by lazy {
        ViewModelProvider(requireActivity())[MediaViewModel::class.java]
    }
    val openVipViewModel: OpenVipViewModel by viewModels()
    /**
     * Public with JvmField so other classes can read and assign it as a plain field; it is
     * destroyed on every resume and when the view is destroyed.
     */
    @JvmField var expressAd: TTNativeExpressAd? = null
    /**
     * Parsed from the "sceneVideo" JSON argument once, on first access, and requires arguments to
     * be set.
     */
    val sceneVideoSelect by lazy {
        GsonUtils.fromJson(requireArguments().getString("sceneVideo", ""), SceneVideo::class.java)
    }
    /**
     * Holds the scene most recently passed to showScene.
     */
    @JvmField var selectedScene : SceneVideo? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSceneVideoBinding.inflate(inflater, container, false)

        binding.replayBtn.setOnClickListener(SceneVideoClickListener(this, 0))
        binding.tip.setOnClickListener(SceneVideoClickListener(this, 1))
        binding.applyBtn.setOnClickListener(SceneVideoClickListener(this, 2))

        // A scene with an empty name is treated as no selection and gets the empty layout.
        if (sceneVideoSelect.name.isEmpty()) {
            showEmptyState()
        } else {
            showScene(sceneVideoSelect)
        }
        // Evaluated once per view creation, so a later change in UserSession is not reflected
        // until the view is rebuilt.
        if (UserSession.shouldShowAd()){
            binding.sceneVideoWatchAdBtn.isVisible = true
        } else {
            binding.sceneVideoWatchAdBtn.isVisible = false
        }
        // Observers are bound to viewLifecycleOwner so they detach with the view; the integer
        // gives each a distinct case in the shared observer class.
        sceneViewModel.selectedScene.observe(viewLifecycleOwner, SceneVideoObserver(this, 0))
        sceneViewModel.sceneList.observe(viewLifecycleOwner, SceneVideoObserver(this, 1))
        sceneViewModel.progress.observe(viewLifecycleOwner, SceneVideoObserver(this, 2))
        sceneViewModel.loadingState.observe(viewLifecycleOwner, SceneVideoObserver(this, 3))
        sceneViewModel.videoEvent.observe(viewLifecycleOwner, SceneVideoObserver(this, 4))
        openVipViewModel.vipState.observe(viewLifecycleOwner, SceneVideoObserver(this, 5))

        // Runs after every observer is registered, so results from the query reach them.
        sceneViewModel.queryScene()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        expressAd?.destroy()
    }

    fun showScene(sceneVideo: SceneVideo) {
        selectedScene = sceneVideo
        Glide.with(binding.sceneIv).load(sceneVideo.cover)
            .placeholder(R.drawable.preview_placeholder)
            .into(binding.sceneIv)
        // the default scene is always playable; other scenes only once their video file is downloaded
        if (sceneVideo.name == SceneVideoProvider.defaultSceneVideo.name ||
                FileUtils.isFileExists(SceneVideoProvider.getVideoPath(sceneVideo))){
            binding.videoPlayGroup.isVisible = false
            binding.sceneIv.isVisible = false
            binding.videoView.isVisible = true
            binding.tip.isVisible = true
            // Stops any current playback before the new path is set.
            if (binding.videoView.isPlaying) {
                binding.videoView.stopPlayback()
            }
            val videoPath = SceneVideoProvider.getVideoPath(sceneVideo)
            binding.videoView.setBackgroundColor(Color.TRANSPARENT)
            binding.videoView.setVideoPath(
                videoPath
            )
            binding.videoView.setOnPreparedListener(ScenePlayerPreparedListener(this))
            binding.videoView.setOnErrorListener(
                MediaErrorListener(videoPath,3)
            )
        } else {
            // Not downloaded: the cover and play group are shown, and INVISIBLE keeps the video
            // view's layout space, unlike GONE.
            binding.videoPlayGroup.isVisible = true
            binding.tip.isVisible = false
            binding.sceneIv.isVisible = true
            binding.videoView.visibility = View.INVISIBLE
        }
        // The progress indicator is hidden whichever branch was taken.
        binding.sceneVideoProgress.isVisible = false
    }

    /**
     * Shows progress and clears the cover image, with no video or play group.
     */
    fun showEmptyState() {
        binding.videoView.visibility = View.INVISIBLE
        binding.videoPlayGroup.isVisible = false
        binding.tip.isVisible = false
        binding.sceneVideoProgress.isVisible = true
        binding.sceneIv.isVisible = true
        binding.sceneIv.setImageDrawable(null)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the fragment leaves the foreground.
        if ( binding.videoView.isPlaying){
            binding.videoView.stopPlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        expressAd?.destroy()
        expressAd = null
        // Posting waits until the container is laid out, so its measured width is passed to the
        // loader instead of zero.
        binding.adContainer.post {
            ExpressAdLoader.load(binding.adContainer.context, binding.adContainer.width, SceneVideoAdListener(this))
        }
    }
}
