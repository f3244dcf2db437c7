/*
 * Fetches signatures on the IO dispatcher and stores them in SignatureProvider. When any exist, it
 * saves one entry's content to preferences under SkinModelsignature. That entry is picked at
 * random or is the first one, depending on a stored flag.
 */
package app.provider

import app.network.ApiClient
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun CoroutineScope.signatureInitCoroutine() = launch {
    withContext(Dispatchers.IO) {
        try {
            // A failed fetch jumps to the catch below, so both the list and the stored value stay
            // as they were.
            val signatures = ApiClient.clockApi.getSignature()
            SignatureProvider.signatures = signatures
            "querySignature: ${SignatureProvider.signatures}"

            // An empty list leaves the stored signature untouched.
            if (SignatureProvider.signatures.isNotEmpty()) {
                val isRandomDisplay = SPUtils.getInstance().getBoolean("random_show_signature", false)
                "是否随机展示签名: $isRandomDisplay"
                // Random mode overwrites the stored signature on every init, replacing any earlier
                // choice.
                if (isRandomDisplay) { //随机展示
                    // The pick is uniform over the valid indices; with 5 signatures the index is
                    // one of 0 to 4.
                    val index = (0..< SignatureProvider.signatures.size).random()
                    "init: $index"
                    val setCurrentSignature = SignatureProvider.signatures[index].content
                    "setCurrentSignature() called with: setCurrentSignature = $setCurrentSignature"
                    SPUtils.getInstance().put("SkinModelsignature", setCurrentSignature)
                } else if (!SPUtils.getInstance().contains("SkinModelsignature")) {
                    // Without the random flag, the first entry is stored only while the user has none.
                    val setCurrentSignature = SignatureProvider.signatures.get(0).content
                    "setCurrentSignature() called with: setCurrentSignature = $setCurrentSignature"
                    SPUtils.getInstance().put("SkinModelsignature", setCurrentSignature)
                }
            }
        } catch (e: Exception) {
            // loading failures are ignored
        }
    }
}
