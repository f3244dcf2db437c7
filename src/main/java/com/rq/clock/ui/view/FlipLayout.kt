package com.rq.clock.ui.view

import android.content.Context
import android.util.AttributeSet
import com.rq.clock.ui.floatwindow.FlipFloatLayout

/**
 * The page-turning clock's flip card: FlipFloatLayout under the names the clock screen calls.
 * isHour marks an hour flip (wraps at 12/24, not 60) and is24Hour is the 24-hour setting.
 */
class FlipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlipFloatLayout(context, attrs) {

    fun showHour(hour: Int, is24HR: Boolean) = setHour(hour, is24HR)

    fun setTime(value: Int, is24HR: Boolean) = setHour(value, is24HR)

    fun showNumber(value: Int) = setCurrentValue(value)

    fun setValue(value: Int) = setCurrentValue(value)

    fun flip(value: Int, forward: Boolean, isHour: Boolean, is24Hour: Boolean) =
        startFlip(value, forward, isHour, is24Hour)
}
