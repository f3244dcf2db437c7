package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.WhiteNoise
import com.rq.clock.ui.dialog.WhiteNoiseDialog

/** A white noise in the dialog's grid becomes the selected one and is applied. */
class WhiteNoiseItemClickListener(private val dialog: WhiteNoiseDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // dialog.selectedPosition is set first because the item below is looked up through it.
        dialog.selectedPosition = position
        val whiteNoise = dialog.adapter.getItem(dialog.selectedPosition) as WhiteNoise
        val noiseAdapter = dialog.adapter
        val oldPosition = noiseAdapter.selectedPosition
        noiseAdapter.selectedPosition = dialog.selectedPosition
        noiseAdapter.notifyItemChanged(oldPosition)
        noiseAdapter.notifyItemChanged(noiseAdapter.selectedPosition)
        dialog.applyNoise(whiteNoise)
        "initView: " + whiteNoise
    }
}
