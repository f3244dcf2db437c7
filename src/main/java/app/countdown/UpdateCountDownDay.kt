package app.countdown

import com.rq.clock.repo.dao.AppDataBase
import com.rq.clock.viewmodel.CountdownDayViewModel
import entity.CountdownDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCountDownDay(
    private val countdownDay: CountdownDay,
    private val viewModel: CountdownDayViewModel
) {

    /**
     * Updates off the main thread. savedEvent gets true after the update and false if any
     * exception is thrown.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO){
        try {
            AppDataBase.getInstance().clockDao().update(countdownDay)
            viewModel.savedEvent.postValue(true)
        } catch (e: Exception) {
            viewModel.savedEvent.postValue(false)
        }
    }

}
