/*
 * Moves the price list's highlight to the tapped row.
 */
package app.clock.handler

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rq.clock.ui.activity.OpenVipActivity

/** A VIP price row becomes the selected one. */
class VipPriceClickListener(private val activity: OpenVipActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val priceAdapter = activity.priceAdapter
        val oldPosition = priceAdapter.selectedPosition
        priceAdapter.selectedPosition = position
        // Both the old and the new rows are refreshed, so the old row redraws unselected and the
        // new one redraws selected; tapping the same row just refreshes it twice.
        priceAdapter.notifyItemChanged(oldPosition)
        priceAdapter.notifyItemChanged(priceAdapter.selectedPosition)
    }
}
