/*
 * Shows scene videos as rounded covers loaded by Glide, with a grey placeholder until each cover
 * arrives. Every video flagged isVip gets a VIP badge, whatever the user's own status.
 */
package com.rq.clock.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import app.model.SceneVideo

class SceneVideoAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_scene_video) {
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        val sceneVideo = item as SceneVideo
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val previewRIV = holder.getView<RoundedImageView>(R.id.riv)
        val ivVipIcon = holder.getView<ImageView>(R.id.ivVipIcon)
        Glide.with(previewRIV).load(sceneVideo.cover)
            .placeholder(R.drawable.shape_translucence_grey).into(previewRIV)
        // Both branches set the badge, so a recycled row does not keep a stale one.
        if (sceneVideo.isVip) {
            ivVipIcon.visibility = View.VISIBLE
        } else {
            ivVipIcon.visibility = View.GONE
        }
    }
}
