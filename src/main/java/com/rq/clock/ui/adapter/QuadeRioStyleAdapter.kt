/*
 * Lists float clock style skins with an asset preview, a VIP badge and a selection mark on the row
 * at selectedPosition. UserSession is read on every bind, so a change in VIP status shows once the
 * rows are rebound.
 */
package com.rq.clock.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rq.clock.R
import app.skin.Skin
import app.session.UserSession

class QuadeRioStyleAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_float_clock_style) {
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        val skin = item as Skin
        val previewIV = holder.getView<ImageView>(R.id.iv_preview)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val ivVipIcon = holder.getView<ImageView>(R.id.ivVipIcon)
        Glide.with(previewIV).load("file:///android_asset/skin/${skin.name}/${skin.preview}").into(previewIV)
        // A VIP skin shown to a non-VIP user gets only the badge, and no selection mark, also
        // when the row is recycled from a selected one.
        if (skin.isVip && !UserSession.isVip()) {
            ivVipIcon.visibility = View.VISIBLE
            ivSelected.visibility = View.GONE
        } else {
            ivVipIcon.visibility = View.GONE
            if (selectedPosition == holder.absoluteAdapterPosition) {
                ivSelected.visibility = View.VISIBLE
            } else {
                ivSelected.visibility = View.GONE
            }
        }
    }
}
