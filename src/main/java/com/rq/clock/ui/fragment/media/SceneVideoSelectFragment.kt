/*
 * Shows scene videos in a horizontal list and connects it to the activity-scoped MediaViewModel.
 * Four LiveData observers and an item listener are each handed this fragment.
 * LoadSceneVideosAction is launched in the view model's scope to fetch the list. Because the view
 * model comes from the activity, other fragments of the same activity share it.
 */
package com.rq.clock.ui.fragment.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clock.common.ui.fragment.media.SceneVideoItemListener
import app.clock.common.ui.fragment.media.SceneVideoListObserver
import app.clock.common.ui.fragment.media.SceneVideoProgressObserver
import app.clock.common.ui.fragment.media.SceneVideoSelectionObserver
import app.clock.common.ui.fragment.media.SceneVideoStateObserver
import app.clock.common.viewmodel.LoadSceneVideosAction
import com.rq.clock.R
import com.rq.clock.databinding.FragmentSceneVideoSelectBinding
import com.rq.clock.ui.adapter.SceneVideoAdapter
import com.rq.clock.viewmodel.MediaViewModel
import kotlinx.coroutines.launch

class SceneVideoSelectFragment : Fragment() {

    private lateinit var binding: FragmentSceneVideoSelectBinding

    /**
     * Lazy, so requireActivity is first called from onCreateView, once the fragment is attached.
     */
    val mediaViewModel by lazy { ViewModelProvider(requireActivity()).get(MediaViewModel::class.java) }
    val sceneVideoAdapter by lazy { SceneVideoAdapter() }
    var selectedIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_scene_video_select, container, false)
        binding = FragmentSceneVideoSelectBinding.bind(rootView)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = sceneVideoAdapter

        // The default RecyclerView animator is a DefaultItemAnimator, which is a
        // SimpleItemAnimator, so the cast holds unless another animator is set. Without change
        // animations, updated rows rebind without a cross-fade.
        val animator = binding.recyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        sceneVideoAdapter.itemListener = SceneVideoItemListener(this)
        // Tied to viewLifecycleOwner, so observers are dropped when the view is destroyed and a
        // recreated view does not add duplicates.
        mediaViewModel.sceneVideoListLiveData.observe(viewLifecycleOwner, SceneVideoListObserver(this))
        mediaViewModel.sceneVideoStateLiveData.observe(viewLifecycleOwner, SceneVideoStateObserver(this))

        mediaViewModel.sceneVideoSelectionLiveData.observe(viewLifecycleOwner, SceneVideoSelectionObserver(this))
        mediaViewModel.sceneVideoProgressLiveData.observe(viewLifecycleOwner, SceneVideoProgressObserver(this))
        val model = mediaViewModel
        model.viewModelScope.launch(block = LoadSceneVideosAction(model, null))

        return binding.root
    }
}
