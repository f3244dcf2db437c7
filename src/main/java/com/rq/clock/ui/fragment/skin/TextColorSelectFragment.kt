/*
 * Builds the text colour tab as a six-column grid over SkinProvider.textColors, with item clicks
 * going to TextColorItemClickListener. The SkinViewModel is read from the hosting activity, so the
 * choice is shared with the other tabs of the same activity.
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
import app.ui.listener.TextColorItemClickListener
import com.rq.clock.databinding.FragmentTextColorSelectBinding
import com.rq.clock.ui.adapter.TextColorSelectAdapter
import com.rq.clock.viewmodel.SkinViewModel

/** The text colour tab of SkinSelectDialog: SkinProvider's text colours. */
class TextColorSelectFragment : Fragment() {
    val viewModel by lazy { ViewModelProvider(requireActivity())[SkinViewModel::class.java] }
    val adapter by lazy { TextColorSelectAdapter() }
    lateinit var binding: FragmentTextColorSelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextColorSelectBinding.inflate(inflater, container, false)
        // Six columns, the same as the background tab.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 6)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(TextColorItemClickListener(this))
        adapter.setList(SkinProvider.textColors)
        return binding.root
    }
}
