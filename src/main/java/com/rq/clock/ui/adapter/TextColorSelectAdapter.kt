/*
 * Lists colour strings as swatches drawn with Color.parseColor and marks the saved text colour.
 * setList finds the stored string, #ffffff by default, and convert shows the mark on that row.
 */
package com.rq.clock.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R

class TextColorSelectAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_text_color_select) {
    var selectedPosition = 0
    override fun setList(data: Collection<Any>?) {
        data?.forEachIndexed { index, it ->
            val textColor = it as String
            val currentTextColor = SPUtils.getInstance().getString("SkinModeltext_color_change", "#ffffff")
            // The match is exact and case-sensitive, so a stored #FFFFFF does not match #ffffff.
            // With no match the selection stays at 0, the first swatch, or at its earlier value.
            if (textColor == currentTextColor) {
                selectedPosition = index
            }
        }
        super.setList(data)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val textColor = item as String
        val riv = holder.getView<RoundedImageView>(R.id.riv_color)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        riv.setImageDrawable(ColorDrawable(Color.parseColor(textColor)))
        if (selectedPosition == holder.adapterPosition) {
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.GONE
        }
    }
}
