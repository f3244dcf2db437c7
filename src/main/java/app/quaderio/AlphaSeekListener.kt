/*
 * Maps seek bar progress to an opacity value and applies it to both a rounded image and its border
 * image, so the two fade together while the slider moves.
 */
package app.quaderio

import android.widget.SeekBar
import com.makeramen.roundedimageview.RoundedImageView

class AlphaSeekListener(
    private val imageView: RoundedImageView,
    private val borderImageView: RoundedImageView
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress is divided by 100, so progress 50 gives an alpha of 0.5 on both views.
        val finalAlpha = progress / 100.toFloat()
        imageView.setAlpha(finalAlpha)
        borderImageView.setAlpha(finalAlpha)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
