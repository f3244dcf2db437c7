package app.countdown

import app.network.ApiClient
import com.rq.clock.viewmodel.OpenVipViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher, so the list is delivered with postValue.
 */
suspend fun queryPriceList(viewModel: OpenVipViewModel) = withContext(Dispatchers.IO) {
    try {
        val vipList = ApiClient.clockApi.getVipList()
        viewModel.vipProducts.postValue(vipList)
    } catch (e: Exception) {
        // Failures are ignored; the price list is left unchanged
    }
}
