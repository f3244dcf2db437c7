/*
 * Shows each countdown-day progress report on CountdownDayActivity as a percentage, a bar width,
 * the year label and a whole-day count.
 */
package app.clock.handler

import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.rq.clock.repo.provider.CountdownDayProvider
import com.rq.clock.ui.activity.CountdownDayActivity
import java.text.DecimalFormat

class CountdownDayProgressCallback(
    val activity: CountdownDayActivity
) : CountdownDayProvider.ProgressListener {
    override fun onProgress(millis: Long, percent: Double) {
        // Shows up to ten decimals without trailing zeros, so a percent of 0.25 shows 25.
        val percentStr = DecimalFormat("0.##########").format(percent * 100)
        activity.binding.timeTextView.setText(percentStr)
        // log message is built but not printed
        "initCountdownDay: " + percentStr

        // The width runs from 26dp at percent 0 to 360dp at percent 1.
        val width = (percent * SizeUtils.dp2px(334f)).toInt() + SizeUtils.dp2px(26f)
        val layoutParams = activity.binding.defaultImageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = width
        activity.binding.defaultImageView.layoutParams = layoutParams

        val dateStr = "${CountdownDayProvider.getYear()} 已过"
        activity.binding.yearTextView.setText(dateStr)

        // Counts whole days only, so 1.5 days of millis shows 1.
        val day = millis / 86400000
        val titleStr = "$day 天"
        activity.binding.titleTextView.setText(titleStr)
    }
}
