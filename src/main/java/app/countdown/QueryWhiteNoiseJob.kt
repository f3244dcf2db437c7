/*
 * Loads the white-noise list into a WhiteNoiseViewModel on the IO dispatcher. When
 * WhiteNoiseProvider already holds a non-empty list, that list is reused; otherwise the list is
 * fetched from the clock API and cached before it is posted.
 */
package app.countdown

import app.network.ApiClient
import app.provider.WhiteNoiseProvider
import com.rq.clock.viewmodel.WhiteNoiseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryWhiteNoiseJob(private val viewModel: WhiteNoiseViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                if (WhiteNoiseProvider.whiteNoises.isNotEmpty()) {
                    viewModel.noiseList.postValue(WhiteNoiseProvider.whiteNoises)
                    return@withContext
                }

                val list = ApiClient.clockApi.getNoiseList()
                WhiteNoiseProvider.whiteNoises = list
                viewModel.noiseList.postValue(list)
            } catch (e: Exception) {
            }
        }
    }
}
