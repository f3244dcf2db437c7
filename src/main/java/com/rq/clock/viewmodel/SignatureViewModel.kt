/*
 * Holds only the signature list; it has no methods, so other code fills it.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import com.rq.clock.base.livedata.SingleLiveEvent
import app.model.Signature

class SignatureViewModel : ViewModel() {
    // 当前的签名列表
    val signatureList = SingleLiveEvent<List<Signature>>()
}
