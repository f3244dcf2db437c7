/*
 * Reads all countdown days from the database on the IO dispatcher and publishes them to the view
 * model's day list.
 */
package app.countdown

import com.rq.clock.repo.dao.AppDataBase
import com.rq.clock.viewmodel.CountdownDayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryCountDownDay(private val viewModel: CountdownDayViewModel) {

    suspend operator fun invoke() = withContext(Dispatchers.IO){
        try {
            val result = AppDataBase.getInstance().clockDao().all
            // The whole query result goes out as one value.
            viewModel.dayList.postValue(result)
        } catch (e: Exception) {
            // a failed query leaves the current list unchanged
        }
    }

}
