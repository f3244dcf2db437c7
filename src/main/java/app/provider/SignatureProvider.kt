/*
 * Keeps the fetched signature list, which stays empty until the coroutine launched by init
 * completes on a Main-dispatched supervisor scope.
 */
package app.provider

import app.model.Signature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SignatureProvider {
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var signatures: List<Signature> = emptyList()

    fun init() {
        scope.signatureInitCoroutine()
    }
}
