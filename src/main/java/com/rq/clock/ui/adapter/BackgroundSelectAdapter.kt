/*
 * Shows background choices as rounded thumbnails and marks one as selected. setList reads the
 * saved background as JSON from SharedPreferences and moves selectedPosition to the last entry
 * with the same color before handing the list to the base adapter. convert then draws each row by
 * its type (a fixed drawable, a Glide-loaded photo or a parsed color) and shows the check mark
 * only on that position.
 */
package com.rq.clock.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import app.skin.Background
import app.skin.Background.BackgroundType

class BackgroundSelectAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_background_select) {
    /**
     * Starts at 2 and keeps that value when nothing saved matches, since setList changes it only
     * on a match.
     */
    var selectedPosition = 2

    /*
    * 读取背景
    * */
    override fun setList(data: Collection<Any>?) {
        var background = GsonUtils.fromJson<Background>(SPUtils.getInstance().getString("SkinModelbackground_change"), Background::class.java)
        if (background != null && data != null) {
            data.forEachIndexed { index, o ->
                if ((o as Background).color == background.color) {
                    selectedPosition = index
                }
            }
        }
        super.setList(data)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {

        val background = item as Background
        val riv = holder.getView<RoundedImageView>(R.id.user_head)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        when (background.type) {
            BackgroundType.PHOTO -> {
                riv.setImageBitmap(ImageUtils.getBitmap(R.drawable.skin_bg_add))
            }
            BackgroundType.SERVICE -> {
                Glide.with(riv).load(background.photo).into(riv)
            }
            BackgroundType.COLOR -> {
                riv.setImageDrawable(ColorDrawable(Color.parseColor(background.color)))
            }
            else -> {}
        }
        if (selectedPosition == holder.adapterPosition) {
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.GONE
        }
    }
}
