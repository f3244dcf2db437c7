/*
 * Shows a two-option popup that reports whether to remind on the day. A tap on an option calls
 * listener.onReminderChanged with true for option one or false for option two, then dismisses the
 * popup.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.selector.ReminderSelector
import com.rq.clock.databinding.PopupWindowComputeModeSelectBinding

/** The reminder popup of the countdown-day editor: option one reminds on the day, option two does not. */
class CountdownDayReminderPopup(context: Context) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /**
     * Set by the caller before showing; while it is null, taps only dismiss.
     */
    @JvmField
    var listener: ReminderSelector.CountdownDayReminderCallback? = null

    init {
        val binding = PopupWindowComputeModeSelectBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        // Focusable, so the popup takes focus and the back key closes it.
        isFocusable = true
        // The listener hears the choice before the popup closes.
        binding.optionOneText.setOnClickListener { listener?.onReminderChanged(true); dismiss() }
        binding.optionTwoText.setOnClickListener { listener?.onReminderChanged(false); dismiss() }
    }
}
