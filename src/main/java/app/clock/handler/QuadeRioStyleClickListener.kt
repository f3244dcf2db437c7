package app.clock.handler

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.quaderio.QuadeRioController
import app.session.UserSession
import app.skin.Skin
import com.blankj.utilcode.util.ToastUtils
import com.rq.clock.R
import com.rq.clock.ui.activity.QuadeRioActivity
import com.rq.clock.ui.dialog.FloatWindowPermissionDialog
import permission.OverlayPermissionFragment

/** A float-clock style: applied when the overlay permission, the enable switch and VIP allow it. */
class QuadeRioStyleClickListener(private val activity: QuadeRioActivity) : OnItemClickListener {
    // The checks run in a fixed order: overlay permission, then the enable switch, then VIP status.
    // The selection moves and the skin applies only when all three pass.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val skin = activity.styleAdapter.getItem(position) as Skin
        if (!OverlayPermissionFragment.canDrawOverlays(activity)) {
            val dialog = FloatWindowPermissionDialog()
            dialog.show(activity.supportFragmentManager, "FloatWindowPermissionDialog")
            dialog.listener = QuadeRioPermissionListener(activity)
            return
        }
        if (!activity.binding.enableSwitch.isChecked) {
            ToastUtils.showShort(R.string.toast_please_open_float)
            return
        }
        if (skin.isVip && !UserSession.isVip()) {
            activity.openVipViewModel.openVipEvent.value = true
            return
        }
        val styleAdapter = activity.styleAdapter
        val oldPosition = styleAdapter.selectedPosition
        styleAdapter.selectedPosition = position
        styleAdapter.notifyItemChanged(oldPosition)
        styleAdapter.notifyItemChanged(styleAdapter.selectedPosition)
        QuadeRioController.applySkin(skin)
    }
}
