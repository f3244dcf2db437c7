/*
 * Deletes one countdown day from the database on the IO dispatcher and posts the outcome on the
 * view model's deleted event.
 */
package app.countdown

import com.rq.clock.repo.dao.AppDataBase
import com.rq.clock.viewmodel.CountdownDayViewModel
import app.model.CountdownDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCountDownDay(
    private val countdownDay: CountdownDay,
    private val viewModel: CountdownDayViewModel
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO){
        try {
            AppDataBase.getInstance().clockDao().delete(countdownDay)
            viewModel.deletedEvent.postValue(true)
        } catch (e: Exception) {
            // Any exception is reported only as false, and its cause is dropped.
            viewModel.deletedEvent.postValue(false)
        }

    }

}
