/*
 * Inserts one countdown day into the database off the main thread and reports the result on the
 * view model's loading event: true after the insert, false if it throws.
 */
package app.countdown

import com.rq.clock.repo.dao.AppDataBase
import com.rq.clock.viewmodel.CountdownDayViewModel
import app.model.CountdownDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddCountDownDay(
    private val countdownDay: CountdownDay,
    private val viewModel: CountdownDayViewModel
) {

    /** Runs this job in [scope] (for the Java callers). */
    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }

    suspend operator fun invoke() = withContext(Dispatchers.IO){
        try {
            AppDataBase.getInstance().clockDao().insert(countdownDay)
            // Posted only once the insert has returned without throwing.
            viewModel.loadingEvent.postValue(true)
        } catch (e: Exception) {
            viewModel.loadingEvent.postValue(false)
        }
    }

}
