/*
 * A tap on a colour moves the adapter's highlight to that row, then passes the colour string at
 * that position to the fragment's view model.
 */
package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rq.clock.ui.fragment.skin.TextColorSelectFragment

/** A text colour becomes the clock's current text colour. */
class TextColorItemClickListener(private val fragment: TextColorSelectFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val colorAdapter = fragment.adapter
        // Read before it is overwritten so both rows redraw: tapping row 3 while row 1 is selected
        // rebinds rows 1 and 3.
        val oldPosition = colorAdapter.selectedPosition
        colorAdapter.selectedPosition = position
        colorAdapter.notifyItemChanged(oldPosition)
        colorAdapter.notifyItemChanged(colorAdapter.selectedPosition)
        fragment.viewModel.setCurrentTextColor(colorAdapter.getItem(position) as String)
    }
}
