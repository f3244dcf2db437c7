/*
 * One observer per kind of event, each attached to an activity. The kind picks the dialog and
 * decides how the posted value is read. Dialogs are shown only while the fragment manager can
 * still accept transactions.
 */
package app.lifecycle

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.model.AppConfig
import app.model.CountdownDay
import com.blankj.utilcode.util.GsonUtils
import com.rq.clock.R
import com.rq.clock.ui.dialog.AlarmHintDialog
import com.rq.clock.ui.dialog.AppUpdateHintDialog
import com.rq.clock.ui.dialog.CountdownDayHintDialog
import com.rq.clock.ui.dialog.HealthHelperWarnDialog
import com.rq.clock.ui.dialog.SolarTermDialog
import com.rq.clock.ui.dialog.TimeRemindDialog

/**
 * BaseActivity's process-wide pop-ups: each index opens the dialog its event carries.
 * 0 alarm done, 1 app update, 2 solar term, 3 health period picture, 4–7 health-helper warnings, 8 countdown day.
 */
class LiveDataObserver(private val activity: FragmentActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val dialog: DialogFragment = when (kind) {
            // Kinds 0 and 2 open a dialog only for a true value; false or null returns without
            // showing anything.
            0 -> if (value == true) AlarmHintDialog() else return
            // For kind 1 the value must be an AppConfig, which is passed to the dialog as JSON
            // under "update_info".
            1 -> AppUpdateHintDialog().withArgs { putString("update_info", GsonUtils.toJson(value as AppConfig)) }
            2 -> if (value == true) SolarTermDialog() else return
            // For kind 3 the value must be an Int drawable resource id.
            3 -> TimeRemindDialog().withArgs { putInt("resourcesId", value as Int) }
            in 4..7 -> HealthHelperWarnDialog.newInstance(WARN_PICTURES[kind - 4], activity.getString(WARN_TITLES[kind - 4]))
            else -> CountdownDayHintDialog().withArgs { putString("name", (value as CountdownDay).name) }
        }
        // Once the activity's state is saved, showing a dialog would throw IllegalStateException,
        // so the event is dropped instead.
        if (!activity.supportFragmentManager.isStateSaved) {
            dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
        }
    }

    /**
     * Gives the dialog a fresh arguments Bundle filled by the lambda and returns the same dialog
     * so it can be used inline.
     */
    private fun DialogFragment.withArgs(fill: Bundle.() -> Unit) = apply { arguments = Bundle().apply(fill) }

    companion object {
        private val WARN_PICTURES = intArrayOf(
            R.drawable.remind_drinking, R.drawable.remind_overlooking, R.drawable.remind_standing, R.drawable.remind_tigang
        )
        /**
         * Parallel to WARN_PICTURES: kind minus 4 indexes both, so kind 5 pairs remind_overlooking
         * with the over-looking title.
         */
        private val WARN_TITLES = intArrayOf(
            R.string.activity_health_helper_tv_drink_water, R.string.activity_health_helper_tv_over_looking,
            R.string.activity_health_helper_tv_stand, R.string.activity_health_helper_tv_levator_anus
        )
    }
}
