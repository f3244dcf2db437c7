package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rq.clock.repo.provider.CountDownTaskProvider
import com.rq.clock.ui.dialog.CountdownTaskDialog

/** A countdown segment in the list: the countdown jumps to it. */
class CountdownTaskItemClickListener(private val dialog: CountdownTaskDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val taskAdapter = dialog.adapter
        val oldPosition = taskAdapter.selectedPosition
        taskAdapter.selectedPosition = position
        // Every row from the old to the new selection is rebound, as their colours depend on it.
        taskAdapter.notifyItemRangeChanged(minOf(oldPosition, position), Math.abs(position - oldPosition) + 1)
        // The adapter position is passed straight to the provider, so list order must match the
        // provider's task order.
        CountDownTaskProvider.jumpTo(position)
    }
}
