package app.clock.handler

import androidx.lifecycle.viewModelScope
import app.countdown.DeleteCountDownDay
import com.rq.clock.ui.activity.CountdownDayEditActivity
import com.rq.clock.ui.dialog.CountdownDayDeleteDialog
import kotlinx.coroutines.launch

class CountdownDayDeleteListener(
    val activity: CountdownDayEditActivity
) : CountdownDayDeleteDialog.ConfirmListener {
    override fun onConfirm() {
        // Does nothing when no countdown day is loaded. Otherwise it runs DeleteCountDownDay
        // in the view model's scope.
        activity.countdownDay?.let {
            val model = activity.viewModel
            model.viewModelScope.launch { DeleteCountDownDay(it, model)() }
        }
    }
}
