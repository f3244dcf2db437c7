/*
 * Lists countdown durations given as Long milliseconds, each shown as HH:MM:SS with a close button
 * whose clicks reach the base adapter's child-click listener.
 */
package com.rq.clock.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rq.clock.R
import java.util.Locale

class CountdownAddTaskAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_countdown_add_task) {
    init {
        addChildClickViewIds(R.id.iv_close)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val timer = item as Long
        val clTimerRoot = holder.getView<ConstraintLayout>(R.id.cl_timer_root)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        // Integer division drops leftover milliseconds: 3,725,999 ms gives 3725 s, which is 1 h, 2
        // min and 5 s and shows as 01:02:05. Hours are not capped at 24.
        var totalSeconds = timer / 1000
        // 计算时、分、秒
        var hours = totalSeconds / 3600
        var remainingSeconds = totalSeconds % 3600
        var minutes = remainingSeconds / 60
        var seconds = remainingSeconds % 60
        // 格式化为 "HH:MM:SS" 的字符串
        var formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        tvTime.text = formattedTime
        val layoutParams = clTimerRoot.layoutParams as RecyclerView.LayoutParams
        // Set on every bind, so a recycled view never keeps the other margin.
        layoutParams.marginStart = if (holder.absoluteAdapterPosition == 0) {
            SizeUtils.dp2px(25f)
        } else {
            SizeUtils.dp2px(5f)
        }
        clTimerRoot.layoutParams = layoutParams
    }
}
