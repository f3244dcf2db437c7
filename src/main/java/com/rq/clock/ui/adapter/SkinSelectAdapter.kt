package com.rq.clock.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.provider.SkinProvider
import com.rq.clock.R
import app.skin.Skin
import app.session.UserSession

class SkinSelectAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_skin_select) {
    var selectedPosition = 0
    /**
     * Selects the skin whose name equals SkinProvider.currentSkin.name, which is called once per item. With no
     * match, selectedPosition keeps its previous value, which starts at 0.
     */
    override fun setList(data: Collection<Any>?) {
        data?.forEachIndexed { index, it ->
            val clockSkin = it as Skin
            if (clockSkin.name == SkinProvider.currentSkin.name) {
                selectedPosition = index
            }
        }
        super.setList(data)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val clockSkin = item as Skin
        val previewIV = holder.getView<ImageView>(R.id.riv_preview)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val ivVipIcon = holder.getView<ImageView>(R.id.ivVipIcon)
        Glide.with(previewIV).load("file:///android_asset/skin/${clockSkin.name}/${clockSkin.preview}").into(previewIV)
        // Same rule as the float clock styles: a locked VIP skin shows the badge, and the
        // selection mark is shown only otherwise.
        if (clockSkin.isVip && !UserSession.isVip()) {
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
