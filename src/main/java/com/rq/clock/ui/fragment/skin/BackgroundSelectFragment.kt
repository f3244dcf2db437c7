/*
 * Builds the background tab as a six-column grid over SkinProvider.skinCategories. Item clicks go
 * to BackgroundItemClickListener, which is given the fragment. The view model comes from the
 * hosting activity's ViewModelProvider, so every tab in that activity shares one SkinViewModel.
 * clickedBackground keeps the clicked entry between the click and the later photo pick.
 */
package com.rq.clock.ui.fragment.skin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.provider.SkinProvider
import app.skin.Background
import app.ui.listener.BackgroundItemClickListener
import com.rq.clock.databinding.FragmentBackgroundSelectBinding
import com.rq.clock.ui.adapter.BackgroundSelectAdapter
import com.rq.clock.viewmodel.SkinViewModel

/** The background tab of SkinSelectDialog: an own photo and SkinProvider's colours. */
class BackgroundSelectFragment : Fragment() {
    /**
     * Lazy and activity-scoped; the first read must come after the fragment is attached, or
     * requireActivity throws.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity())[SkinViewModel::class.java] }
    val adapter by lazy { BackgroundSelectAdapter() }
    lateinit var binding: FragmentBackgroundSelectBinding

    /** The background last clicked; a photo one gets its path once the photo is picked. */
    var clickedBackground: Background? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the fragment manager adds the returned view
        // itself.
        binding = FragmentBackgroundSelectBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 6)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(BackgroundItemClickListener(this))
        adapter.setList(SkinProvider.skinCategories)
        return binding.root
    }
}
