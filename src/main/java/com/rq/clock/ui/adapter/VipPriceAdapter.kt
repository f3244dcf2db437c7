/*
 * Renders each VIP price option as a row in a list, showing the price and its promotion message,
 * and paints the row at selectedPosition in a highlighted gold style while every other row gets a
 * dark style. The adapter holds the selection itself, and convert reads it on every bind.
 */
package com.rq.clock.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import app.model.VipPrice

class VipPriceAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_vip_price) {
    /**
     * Index of the highlighted row, compared with each holder's absolute adapter position. It is
     * exposed as a plain Java field. Rows repaint only when rebound, so changing it needs a notify
     * call on the adapter to show.
     */
    @JvmField
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed as Any, so a non-VipPrice item throws ClassCastException here.
        val vipPrice = item as VipPrice

        val itemIconSelected: ImageView = holder.getView<RoundedImageView>(R.id.itemIconSelected)
        val itemBgIv: RoundedImageView = holder.getView(R.id.itemBgIv)
        val itemPromotionPriceTv: TextView = holder.getView(R.id.itemPromotionPriceTv)
        val itemPriceTv: TextView = holder.getView(R.id.itemPriceTv)

        // A price of 30 shows as "¥ 30元".
        itemPriceTv.text = "¥ " + vipPrice.price + "元"
        itemPromotionPriceTv.text = vipPrice.msg

        // Both branches set every styled view, so a recycled holder never keeps the other state's
        // colours.
        if (selectedPosition == holder.absoluteAdapterPosition) {
            itemIconSelected.visibility = View.VISIBLE
            itemBgIv.setImageDrawable(
                ColorDrawable(
                    Color.parseColor("#F2B03E")
                )
            )
            itemPriceTv.setTextColor(Color.parseColor("#FFFFFF"))
            itemPromotionPriceTv.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            itemIconSelected.visibility = View.INVISIBLE
            itemBgIv.setImageDrawable(
                ColorDrawable(
                    Color.parseColor("#212121")
                )
            )
            itemPriceTv.setTextColor(Color.parseColor("#999999"))
            itemPromotionPriceTv.setTextColor(Color.parseColor("#999999"))
        }

    }
}
