/*
 * Lists white-noise tracks horizontally through an adapter and ties the list to MediaViewModel.
 * The view model is fetched from the activity, so sibling fragments share it. An item listener and
 * four LiveData observers each receive this fragment. LoadWhiteNoisesAction runs in
 * viewModelScope, so loading is tied to the view model rather than to this view.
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
import app.clock.common.ui.fragment.media.WhiteNoiseItemListener
import app.clock.common.ui.fragment.media.WhiteNoiseListObserver
import app.clock.common.ui.fragment.media.WhiteNoiseProgressObserver
import app.clock.common.ui.fragment.media.WhiteNoiseSelectionObserver
import app.clock.common.ui.fragment.media.WhiteNoiseStateObserver
import app.clock.common.viewmodel.LoadWhiteNoisesAction
import com.rq.clock.R
import com.rq.clock.databinding.FragmentWhiteNoiseSelectBinding
import com.rq.clock.ui.adapter.WhiteNoiseAdapter
import com.rq.clock.viewmodel.MediaViewModel
import kotlinx.coroutines.launch

class WhiteNoiseSelectFragment : Fragment() {

    private lateinit var binding: FragmentWhiteNoiseSelectBinding

    val mediaViewModel by lazy { ViewModelProvider(requireActivity()).get(MediaViewModel::class.java) }
    val whiteNoiseAdapter by lazy { WhiteNoiseAdapter() }
    /**
     * Starts at -1, outside any valid list position.
     */
    var selectedIndex = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_white_noise_select, container, false)
        binding = FragmentWhiteNoiseSelectBinding.bind(rootView)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = whiteNoiseAdapter

        // Turning off change animations lets updated rows refresh in place instead of
        // cross-fading. The cast fails if the list's animator is not a SimpleItemAnimator.
        val animator = binding.recyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        whiteNoiseAdapter.itemListener = WhiteNoiseItemListener(this)

        // Observed with viewLifecycleOwner rather than the fragment, because the view can be
        // destroyed and rebuilt while the fragment lives on. This way old observers go away with
        // the old view.
        mediaViewModel.whiteNoiseSelectionLiveData.observe(viewLifecycleOwner, WhiteNoiseSelectionObserver(this))
        mediaViewModel.whiteNoiseStateLiveData.observe(viewLifecycleOwner, WhiteNoiseStateObserver(this))

        mediaViewModel.whiteNoiseListLiveData.observe(viewLifecycleOwner, WhiteNoiseListObserver(this))
        mediaViewModel.whiteNoiseProgressLiveData.observe(viewLifecycleOwner, WhiteNoiseProgressObserver(this))

        val model = mediaViewModel
        model.viewModelScope.launch(block = LoadWhiteNoisesAction(model, null))

        return binding.root
    }
}
