package app.clock.handler

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.Signature
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.ui.activity.SignatureActivity

/** A signature in the list becomes the clock's signature line. */
class SignatureItemClickListener(private val activity: SignatureActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val signatureAdapter = activity.adapter
        val oldPosition = signatureAdapter.selectedPosition
        signatureAdapter.selectedPosition = position
        signatureAdapter.notifyItemChanged(oldPosition)
        signatureAdapter.notifyItemChanged(signatureAdapter.selectedPosition)
        val signature = (activity.adapter.getItem(position) as Signature).content
        "setCurrentSignature() called with: setCurrentSignature = " + signature
        // The signature text is stored as a plain string, not JSON like the skin.
        SPUtils.getInstance().put("SkinModelsignature", signature)
        activity.binding.hintText.setText(signature)
    }
}
