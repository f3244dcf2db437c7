/*
 * Loads the signature list into a SignatureViewModel on the IO dispatcher. When SignatureProvider
 * already holds a non-empty list, that list is reused; otherwise the list is fetched from the
 * clock API and cached before it is posted.
 */
package app.countdown

import app.network.ApiClient
import app.provider.SignatureProvider
import com.rq.clock.viewmodel.SignatureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuerySignatureJob(private val viewModel: SignatureViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                if (SignatureProvider.signatures.isNotEmpty()) {
                    viewModel.signatureList.postValue(SignatureProvider.signatures)
                    return@withContext
                }

                val list = ApiClient.clockApi.getSignature()
                SignatureProvider.signatures = list
                viewModel.signatureList.postValue(list)
            } catch (e: Exception) {
            }
        }
    }
}
