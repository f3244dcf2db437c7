/*
 * Shows the countdown task time points from CountDownTaskProvider in a list and highlights the
 * current one. The highlight is first set from the provider's tickEvent value before the list is
 * filled, so the first bind already shows it. After that, an observer on tickEvent moves the
 * highlight while the dialog is open. Taps on the root frame or the expansion icon close the
 * dialog, and item taps go to CountdownTaskItemClickListener, which is given this dialog.
 */
package com.rq.clock.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import app.ui.listener.CountdownTaskItemClickListener
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogCountdownTaskBinding
import com.rq.clock.repo.provider.CountDownTaskProvider
import com.rq.clock.ui.adapter.CountdownTaskAdapter

class CountdownTaskDialog : BaseDialogFragment() {
    private lateinit var binding: DialogCountdownTaskBinding
    /**
     * The adapter is created on first access and kept by the fragment, so a recreated view reuses
     * the same instance and its selection.
     */
    val adapter by lazy{CountdownTaskAdapter()}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The window can be null before the dialog is attached, so the animation style is only
            // applied when a window exists.
            window?.setWindowAnimations(R.style.BottomUpDialogStyle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogCountdownTaskBinding.inflate(inflater, container, false)
        // Both views share one debounced handler, so quick repeated taps call dismiss only once.
        ClickUtils.applySingleDebouncing(arrayOf<View>(binding.frameRoot, binding.ivExpansion)) {
            dismiss()
        }
        binding.taskList.run {
            // A null tickEvent value leaves the adapter's default selection unchanged.
            CountDownTaskProvider.tickEvent.value?.let {
                // Inside run, a bare `adapter` would resolve to the RecyclerView's own adapter
                // property, so the dialog's property is named explicitly.
                this@CountdownTaskDialog.adapter.selectedPosition = it
            }
            this@CountdownTaskDialog.adapter.setList(CountDownTaskProvider.timePoints)
            setAdapter(this@CountdownTaskDialog.adapter)
            layoutManager = LinearLayoutManager(requireContext())
            // Default item animations are turned off, so selection updates redraw rows without
            // change animations.
            itemAnimator = null
            this@CountdownTaskDialog.adapter.setOnItemClickListener(CountdownTaskItemClickListener(this@CountdownTaskDialog))
        }
        // Outside run, `adapter` is the dialog's property again, and LiveData also delivers its
        // current value when the observer becomes active.
        CountDownTaskProvider.tickEvent.observe(this) {
            adapter.updateSelectedPosition(it)
        }
        return binding.root
    }
}
