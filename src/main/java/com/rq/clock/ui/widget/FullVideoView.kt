/*
 * Plays video inside a view with rounded corners that fills whatever space it is given. Corners
 * are clipped two ways with the same radius: the outline provider set in init lets the system clip
 * to a rounded outline, and dispatchDraw also clips the canvas to a matching rounded path.
 */
package com.rq.clock.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.VideoView
import com.blankj.utilcode.util.SizeUtils

// 支持圆角的VideoView
class FullVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : VideoView(context, attrs) {
    /**
     * 10 dp converted to pixels once at construction; at a density of 3 this is 30 px.
     */
    private val cornerRadius: Int = SizeUtils.dp2px(10F) // 圆角半径

    class RoundOutlineProvider(private val cornerRadius: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Reads the current width and height on each call, so the outline follows the view's
            // size.
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 实现圆角效果
        if (cornerRadius > 0) {
            val path = Path()
            val rect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            path.addRoundRect(
                rect,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                Path.Direction.CW
            )
            canvas.clipPath(path)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Takes the size straight from the measure specs without calling super, so VideoView's sizing
     * to the video's proportions is not applied.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    /**
     * Runs after cornerRadius is set because it comes below that property; placed above it, the
     * provider would receive 0.
     */
    init {
        // 设置圆角效果
        outlineProvider = RoundOutlineProvider(cornerRadius)
        clipToOutline = true
    }
}
