/*
 * Holds the VIP product, payment and user-state streams for the membership screens, and only
 * getNewUserVip acts on them here, through vipState. It marks vipState as loading, then on an IO
 * thread grants the requested privilege, re-reads the user info and stores it in UserSession. It
 * reports success at the end, or an error if any step throws.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.RomUtils
import com.rq.clock.base.livedata.SingleLiveEvent
import com.rq.clock.base.livedata.SingleStateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.VipPrice
import app.network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.model.PayOrder
import app.session.UserSession

/**
 * 会员开通和续费模块的 ViewModel
 */
class OpenVipViewModel : ViewModel() {
    val vipProducts = SingleLiveEvent<List<VipPrice>>()
    @JvmField
    val userInfoState = SingleStateLiveData<PayOrder>()
    val payEvent = SingleLiveEvent<Boolean>()
    val vipState = SingleStateLiveData<Boolean>()
    val newUserState = SingleStateLiveData<Boolean>()

    val openVipEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Boolean>()

    var lastVipType: String = ""

    /**
     * 获取新用户会员
     */
    fun getNewUserVip(privilege: String) {
        // 发送请求
        // 使用 viewModelScope
        vipState.setLoading()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("vipTypeEnum", privilege)
                    val jsonString = jsonObject.toString()
                    // For privilege "X" the body is {"vipTypeEnum":"X"}, sent as UTF-8 JSON.
                    val requestBody = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())

                    ApiClient.orderApi.giveVip(requestBody)
                    val romInfo = RomUtils.getRomInfo()
                    // This runs only after giveVip returns without throwing, so the stored user
                    // info is fetched after the grant request.
                    val result = ApiClient.userApi.getUserInfo(romInfo.name)
                    UserSession.setUserInfo(result)
                    vipState.postSuccess(true)
                } catch (e: Exception) {
                    // A new empty Throwable is posted, so observers learn only that a step failed,
                    // not which one.
                    vipState.postError(Throwable())
                }
            }
        }
    }
}
