/*
 * Applies a signature saved from the edit dialog to the screen's hint text. It also persists the
 * signature through SPUtils.
 */
package app.clock.handler

import com.blankj.utilcode.util.SPUtils
import com.rq.clock.ui.activity.SignatureActivity
import com.rq.clock.ui.dialog.SignatureEditDialog

class SignatureEditCallback(private val activity: SignatureActivity) :
    SignatureEditDialog.SignatureListener {
    override fun onSignatureSaved(setCurrentSignature: String) {
        activity.binding.run {
            hintText.text = setCurrentSignature
            "setCurrentSignature() called with: setCurrentSignature = $setCurrentSignature"
            // Stored under the key SkinModelsignature, so any reader of the signature must use
            // that exact key.
            SPUtils.getInstance().put("SkinModelsignature", setCurrentSignature)
        }
    }
}
