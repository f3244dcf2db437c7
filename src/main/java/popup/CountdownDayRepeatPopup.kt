/*
 * Shows a two-option popup that reports whether the date repeats yearly. A tap calls
 * listener.onRepeatChanged with true for option one or false for option two, then dismisses the
 * popup.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.selector.RepeatSelector
import com.rq.clock.databinding.PopupWindowPeriodSelectBinding

/** The repeat popup of the countdown-day editor: option one repeats yearly, option two does not. */
class CountdownDayRepeatPopup(context: Context) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /**
     * Set by the caller before showing; while it is null, taps only dismiss.
     */
    @JvmField
    var listener: RepeatSelector.CountdownDayRepeatCallback? = null

    init {
        val binding = PopupWindowPeriodSelectBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        // Focusable, so the popup takes focus and the back key closes it.
        isFocusable = true
        // The listener hears the choice before the popup closes.
        binding.optionOneText.setOnClickListener { listener?.onRepeatChanged(true); dismiss() }
        binding.optionTwoText.setOnClickListener { listener?.onRepeatChanged(false); dismiss() }
    }
}
