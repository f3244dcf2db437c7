/*
 * Shows one category's scene videos in a two-column grid, loading them through this fragment's own
 * view model and passing taps on an item's container to the parent fragment's shared view model.
 * The category id comes from the "categoryId" argument. onCreateView must run before onResume,
 * because onResume feeds the adapter that is attached to the binding's list.
 */
package com.rq.clock.ui.fragment.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.rq.clock.R
import app.model.SceneVideo
import com.rq.clock.databinding.FragmentSceneVideoChildBinding
import com.rq.clock.ui.adapter.SceneVideoAdapter
import com.rq.clock.viewmodel.SceneVideoChildViewModel
import com.rq.clock.viewmodel.SceneVideoViewModel
import kotlinx.coroutines.launch

class SceneVideoChildFragment: Fragment() {

    private val viewModel:SceneVideoChildViewModel by viewModels()

    val parentViewModel:SceneVideoViewModel by lazy {
        // Scoped to the parent fragment, so every child on the same parent gets one shared
        // instance; requireParentFragment throws if there is no parent.
        ViewModelProvider(requireParentFragment())[SceneVideoViewModel::class.java]
    }

    private val categoryId by lazy {
        // Both a missing arguments bundle and a missing key give DEFAULT_VALUE, so the id is 0.
        arguments?.getLong("categoryId", DEFAULT_VALUE.toLong())?:DEFAULT_VALUE.toLong()
    }

    val adapter by lazy {
        SceneVideoAdapter()
    }

    lateinit var binding: FragmentSceneVideoChildBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSceneVideoChildBinding.inflate(inflater, container, false)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context,2)
            adapter = this@SceneVideoChildFragment.adapter
            // With no animator, a full setList replacement redraws without per-item change
            // animations.
            itemAnimator = null
        }
        adapter.setOnItemClickListener { _, v, position ->
            when(v.id){
                // Items are cast to SceneVideo, so the adapter must hold only that type here.
                R.id.container-> parentViewModel.onSceneVideoItemClick(this.adapter.data[position] as SceneVideo)
                R.id.set->{}
            }
        }
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Every resume comes here, so the observer of the last one is removed first.
        viewModel.videoList.removeObservers(this)
        viewModel.videoList.observe(this) { adapter.setList(it) }
        // A load starts only while the adapter is empty, so a resume with items already shown does
        // not fetch again; the observer above still delivers later list changes.
        if(adapter.data.isEmpty()){
            // Loads the category's videos on the view model's own scope
            viewModel.viewModelScope.launch {
                viewModel.load(categoryId)
            }
        }

    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
