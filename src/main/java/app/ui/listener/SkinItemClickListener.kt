package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.session.UserSession
import app.skin.Skin
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.ui.dialog.OpenVipHintDialog
import com.rq.clock.ui.fragment.skin.SkinSelectFragment
import skinui.SkinDialogListener

/** A clock skin: a VIP skin asks non-VIP users to open VIP, any other becomes the current skin. */
class SkinItemClickListener(private val fragment: SkinSelectFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val skin = fragment.adapter.getItem(position) as Skin
        if (skin.isVip && !UserSession.isVip()) {
            val dialog = OpenVipHintDialog()
            dialog.show(fragment.childFragmentManager, "OpenVipHintDialog")
            dialog.listener = SkinDialogListener(fragment)
            // Returning here leaves the selection on the previous skin until the VIP dialog is
            // dealt with.
            return
        }
        val skinAdapter = fragment.adapter
        // The old position is read before it is overwritten so both rows redraw. For example,
        // moving from 2 to 5 rebinds rows 2 and 5.
        val oldPosition = skinAdapter.selectedPosition
        skinAdapter.selectedPosition = position
        skinAdapter.notifyItemChanged(oldPosition)
        skinAdapter.notifyItemChanged(skinAdapter.selectedPosition)
        val viewModel = fragment.viewModel
        "setCurrentSkin() called with: setCurrentSkin = " + skin
        // The skin is stored as JSON under "SkinModelskin_change", and refreshEvent then tells
        // observers to reload it.
        SPUtils.getInstance().put("SkinModelskin_change", GsonUtils.toJson(skin))
        viewModel.refreshEvent.value = true
    }
}
