/*
 * A tap on a scene video hands it to the parent fragment's view model through selectedScene, then
 * moves the adapter's highlight to the tapped row. The old position is read before it is
 * overwritten, so both the previous row and the new row are rebound.
 */
package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.SceneVideo
import com.rq.clock.ui.fragment.media.SceneVideoChildFragment

/** A scene video in a category page becomes the parent's selected scene. */
class SceneVideoItemClickListener(private val fragment: SceneVideoChildFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val video = fragment.adapter.getItem(position) as SceneVideo
        fragment.parentViewModel.selectedScene.value = video
        val videoAdapter = fragment.adapter
        val oldPosition = videoAdapter.selectedPosition
        videoAdapter.selectedPosition = position
        videoAdapter.notifyItemChanged(oldPosition)
        videoAdapter.notifyItemChanged(videoAdapter.selectedPosition)
    }
}
