/*
 * Binds white-noise entries into list rows, showing each one's name, a cover image loaded by
 * Glide, and a VIP badge for VIP-only entries.
 */
package com.rq.clock.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import app.model.WhiteNoise

class WhiteNoiseAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.recycler_white_noise_item) {
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Unchecked cast: after it, item is smart-cast to WhiteNoise for the rest of the method,
        // and any other type throws.
        item as WhiteNoise

        val itemTitleTv: TextView = holder.getView(R.id.itemTitleTv)
        val itemIconSelected: ImageView = holder.getView(R.id.itemIconCheck)
        val itemPic: RoundedImageView = holder.getView(R.id.itemPic)
        val itemIconVip: ImageView = holder.getView(R.id.itemIconVip)


        itemTitleTv.text = item.noiseName
        // The placeholder shows while the cover loads, and Glide tied to itemPic drops the request
        // when that view is recycled.
        Glide.with(itemPic)
            .load(item.cover)
            .placeholder(R.drawable.title_img_default)
            .into(itemPic)
        // GONE rather than INVISIBLE frees the badge's space in the layout for non-VIP entries.
        if (item.isVip) {
            itemIconVip.visibility = View.VISIBLE
        } else {
            itemIconVip.visibility = View.GONE
        }
    }

}
