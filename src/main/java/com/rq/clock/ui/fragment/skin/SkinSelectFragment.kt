/*
 * Builds the skin tab as a three-column grid over SkinProvider.skins, with item clicks going to
 * SkinItemClickListener. The SkinViewModel is taken from the hosting activity, so it is the same
 * instance the other tabs use. Its loadEvent is observed through ActivityStateObserver under index
 * 9.
 */
package com.rq.clock.ui.fragment.skin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.clock.handler.ActivityStateObserver
import app.provider.SkinProvider
import app.ui.listener.SkinItemClickListener
import com.rq.clock.databinding.FragmentSkinSelectBinding
import com.rq.clock.ui.adapter.SkinSelectAdapter
import com.rq.clock.viewmodel.SkinViewModel

/** The skin tab of SkinSelectDialog: SkinProvider's skins, VIP ones marked. */
class SkinSelectFragment : Fragment() {
    /**
     * Lazy, so the activity lookup happens on first use, which must come after the fragment is
     * attached.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity())[SkinViewModel::class.java] }
    val adapter by lazy { SkinSelectAdapter() }
    lateinit var binding: FragmentSkinSelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSkinSelectBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(SkinItemClickListener(this))
        adapter.setList(SkinProvider.skins)
        // A change of the VIP state redraws the lock marks.
        viewModel.loadEvent.observe(this, ActivityStateObserver(this, 9))
        return binding.root
    }
}
