package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.os.Build
import app.permission.PermissionRequestCallback
import app.permission.PermissionResultCallback
import app.skin.Background
import com.blankj.utilcode.util.PermissionUtils
import com.rq.clock.ui.fragment.skin.BackgroundSelectFragment
import skinui.PhotoPermissionHandler

/** A background: applied at once, or for a photo background after the image permission. */
class BackgroundItemClickListener(private val fragment: BackgroundSelectFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val background = fragment.adapter.getItem(position) as Background
        fragment.clickedBackground = background
        // Non-photo backgrounds apply at once. A photo background leaves the selection unchanged
        // here and waits for the permission flow started below.
        if (background.type != Background.BackgroundType.PHOTO) {
            val backgroundAdapter = fragment.adapter
            val oldPosition = backgroundAdapter.selectedPosition
            backgroundAdapter.selectedPosition = position
            backgroundAdapter.notifyItemChanged(oldPosition)
            backgroundAdapter.notifyItemChanged(backgroundAdapter.selectedPosition)
            fragment.viewModel.setCurrentBackground(fragment.clickedBackground!!)
            return
        }
        val handler = PhotoPermissionHandler(fragment)
        // From API 33, image access uses READ_MEDIA_IMAGES. Older versions ask for the STORAGE
        // group.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtils.permission("android.permission.READ_MEDIA_IMAGES").callback(PermissionResultCallback(handler)).request()
            return
        }
        PermissionUtils.permission("STORAGE").callback(PermissionRequestCallback(handler)).request()
    }
}
