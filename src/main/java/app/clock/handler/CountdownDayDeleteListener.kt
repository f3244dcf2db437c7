package app.clock.handler

import androidx.lifecycle.viewModelScope
import app.task.DeleteCountdownDayTask
import com.rq.clock.ui.activity.CountdownDayEditActivity
import com.rq.clock.ui.dialog.CountdownDayDeleteDialog

class CountdownDayDeleteListener(
    val activity: CountdownDayEditActivity
) : CountdownDayDeleteDialog.ConfirmListener {
    override fun onConfirm() {
        // Does nothing when no countdown day is loaded. Otherwise it hands DeleteCountdownDayTask
        // and the view model's scope to m_2.n.
        activity.countdownDay?.let {
            val model = activity.viewModel
            com.google.gson.internal.m_2.n(
                model.viewModelScope,
                null,
                null,
                DeleteCountdownDayTask(it, model, null),
                3,
                null
            )
        }
    }
}
