/*
 * Writes changes to one existing countdown day on the IO dispatcher and reports success or failure
 * on the view model's saved event.
 */
package app.countdown

import com.rq.clock.repo.dao.AppDataBase
import com.rq.clock.viewmodel.CountdownDayViewModel
import app.model.CountdownDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateCountDownDay(
    private val countdownDay: CountdownDay,
    private val viewModel: CountdownDayViewModel
) {

    /** Runs this job in [scope] (for the Java callers). */
    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }

    suspend operator fun invoke() = withContext(Dispatchers.IO){
        try {
            AppDataBase.getInstance().clockDao().update(countdownDay)
            // Posted only after the update returns; if the update throws, false is posted instead.
            viewModel.savedEvent.postValue(true)
        } catch (e: Exception) {
            viewModel.savedEvent.postValue(false)
        }
    }

}
