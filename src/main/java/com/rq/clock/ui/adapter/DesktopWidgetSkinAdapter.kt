/*
 * Shows each skin's preview image, loaded by Glide from the app assets under
 * skin/<name>/<preview>; items must be Skin objects, and no selection is kept.
 */
package com.rq.clock.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import app.skin.Skin

class DesktopWidgetSkinAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_desktop_widget_skin) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val clockSkin = item as Skin
        val riv = holder.getView<RoundedImageView>(R.id.riv_preview)
        Glide.with(riv).load("file:///android_asset/skin/${clockSkin.name}/${clockSkin.preview}").into(riv)
    }
}
