/*
 * Lists signature texts and marks the one saved in SharedPreferences: setList finds that entry
 * before passing the list on, and convert shows the mark on it.
 */
package com.rq.clock.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rq.clock.R
import app.model.Signature

class SignatureAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_signature) {
    var selectedPosition = -1
    override fun setList(data: Collection<Any>?) {
        data?.forEachIndexed { index, it ->
            val signature = (it as Signature).content
            // With nothing saved, the default text is compared instead. With no match,
            // selectedPosition keeps its earlier value, -1 at first; duplicates select the last
            // one.
            val currentSignature = SPUtils.getInstance().getString("SkinModelsignature", "人生如逆旅，我亦是行人")
            if (signature == currentSignature) {
                selectedPosition = index
            }
        }
        super.setList(data)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val signature = item as Signature
        val tvSignature = holder.getView<TextView>(R.id.tv_signature)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        tvSignature.text = signature.content

        if (selectedPosition == holder.absoluteAdapterPosition) {
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.GONE
        }
    }
}
