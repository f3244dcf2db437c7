/*
 * Shows timer durations in milliseconds as HH:MM:SS and styles each row by its place relative to
 * selectedPosition. Earlier rows, the selected row and later rows each get their own text colour,
 * and only the selected row gets a thin border. updateSelectedPosition moves the selection and
 * rebinds the rows affected.
 */
package com.rq.clock.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import java.util.Locale

class CountdownTaskAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_countdown_task) {
    /**
     * Starts at 0, so the first row is styled as selected until updateSelectedPosition is called.
     */
    var selectedPosition:Int = 0
    override fun convert(holder: BaseViewHolder, item: Any) {
        val timer = item as Long
        val rivTask = holder.getView<RoundedImageView>(R.id.riv_task)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        var totalSeconds = timer / 1000
        // 计算时、分、秒
        var hours = totalSeconds / 3600
        var remainingSeconds = totalSeconds % 3600
        var minutes = remainingSeconds / 60
        var seconds = remainingSeconds % 60
        // 格式化为 "HH:MM:SS" 的字符串
        var formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        tvTime.text = formattedTime
        // Each branch sets both the border and the colour, so a recycled row never keeps the
        // selected row's border.
        if (holder.absoluteAdapterPosition < selectedPosition){
            rivTask.borderWidth = 0f
            tvTime.setTextColor(Color.parseColor("#4D4D4D"))
        }else if (holder.absoluteAdapterPosition == selectedPosition){
            rivTask.borderWidth = SizeUtils.dp2px(0.5f).toFloat()
            tvTime.setTextColor(Color.parseColor("#F2B03E"))
        }else if (holder.absoluteAdapterPosition > selectedPosition){
            rivTask.borderWidth = 0f
            tvTime.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * The old and the new rows and every row between them are rebound, since their colours depend
     * on which side of the selection they lie.
     */
    fun updateSelectedPosition(position: Int){
        val lastSelectedPosition = selectedPosition
        this.selectedPosition = position
        // Moving from 1 to 4 rebinds rows 1 to 4, a count of 4 - 1 + 1 = 4; the same position
        // rebinds just that one row.
        notifyItemRangeChanged(minOf(lastSelectedPosition, selectedPosition), Math.abs(selectedPosition - lastSelectedPosition) + 1)
    }
}
