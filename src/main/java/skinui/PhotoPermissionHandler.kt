package skinui

import app.media.PictureResultCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.rq.clock.ui.fragment.skin.BackgroundSelectFragment

/**
 * The photo background's permission answer: once granted, the picked photo (PictureSelector over the
 * system gallery) becomes the background; a refusal leaves the background as it was.
 */
class PhotoPermissionHandler(private val fragment: BackgroundSelectFragment) : (Boolean, Boolean) -> Unit {
    override fun invoke(granted: Boolean, deniedForever: Boolean) {
        if (!granted) return
        PictureSelector.create(fragment).openSystemGallery(SelectMimeType.ofImage())
            .forSystemResult(PictureResultCallback { path ->
                val background = fragment.clickedBackground!!
                val adapter = fragment.adapter
                val oldPosition = adapter.selectedPosition
                adapter.selectedPosition = adapter.data.indexOf(background)
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                background.photo = path
                fragment.viewModel.setCurrentBackground(background)
            })
    }
}
