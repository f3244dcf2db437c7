/*
 * Receives WeChat's callback intents and, for an approved sign-in, turns the returned code into an
 * app login. handleIntent passes each intent to the SDK, which calls back onReq or onResp on this
 * activity. onResp closes the activity and, for an authorization response, runs a chain on a
 * background thread: exchange the code for WeChat user data, log in to the app server with it,
 * store the returned token, then fetch and store user info. Progress is reported through
 * AppScope.wechatLogin as loading, then success or error.
 */
package com.rq.clock.ui.wxapi

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.RomUtils.getRomInfo
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.R
import com.rq.clock.base.BaseActivity
import com.rq.clock.utils.logD
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.media.WeixinAuth
import app.media.WeixinLoginRequest
import app.network.ApiClient
import app.model.LoginRequest
import event.AppScope
import app.session.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WeChat登录响应处理Activity
 *
 * 该Activity负责处理微信登录操作完成后的响应结果
 * 当用户在微信中完成登录授权后，微信会通过该Activity返回授权结果
 */
internal class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    /**
     * Main dispatcher with a SupervisorJob, created on first use in onResp; a failing child does
     * not cancel the scope.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Activity创建时的初始化方法
     *
     * 初始化Activity布局并处理传入的Intent，将其传递给微信API进行处理
     *
     * @param savedInstanceState 保存的实例状态，用于Activity重建时恢复数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        // If the SDK object is absent, the thrown exception is caught here and the activity just
        // closes.
        try {
            // 将Intent传递给微信API进行处理，this表示使用当前Activity作为回调处理器
            WeixinAuth.api?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * 处理新的Intent传入
     *
     * 当Activity已经创建，但有新的Intent被发送到该Activity时调用
     *
     * @param intent 新传入的Intent对象
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one rather than the launch
        // intent.
        setIntent(intent)
        // 处理新的Intent并将其传递给微信API进行处理
        WeixinAuth.api?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
    }

    /**
     * 处理微信向应用发送的请求
     *
     * 当微信想要向应用发送请求时调用此方法
     *
     * @param baseReq 微信发送的请求对象
     */
    override fun onReq(baseReq: BaseReq) {
        "onReq: $baseReq".logD()
    }

    /**
     * 处理微信发送的响应
     *
     * 当微信完成用户的授权或取消操作后，通过此方法返回操作结果
     *
     * @param resp 微信返回的响应对象
     */
    override fun onResp(resp: BaseResp) {
        // Every branch finishes the activity; finish only schedules the close, so the code after
        // this block still runs.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 用户取消登录，关闭当前Activity
                finish()
            }

            BaseResp.ErrCode.ERR_OK -> {
                finish()
            }

            // Denied or failed: there is no code, so nothing to log in with.
            else -> finish()
        }
        // 如果是微信授权响应类型 (only an approved one carries a code)
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The type and result check above is what permits this cast; the code read next is the
            // only input to the login request.
            val authResp = resp as SendAuth.Resp
            val code = authResp.code
            // Set before launch, so listeners see loading before any success or error from the
            // coroutine.
            AppScope.wechatLogin.loading()
            scope.launch {
                // Everything in this block, including the state updates and finish, runs on the IO
                // dispatcher.
                withContext(Dispatchers.IO) {
                    // 在IO线程执行网络请求，避免阻塞主线程
                    try {
                        // 调用微信登录协程方法获取登录信息
                        val weixinUser = WeixinLoginRequest(code).run()
                        "onResp: 获取微信授权 $weixinUser".logD()

                        // 从微信登录结果中提取各项用户信息
                        val openId = weixinUser.openId
                        val accessToken = weixinUser.accessToken
                        val nickname = weixinUser.nickname
                        val avatar = weixinUser.avatar
                        // Both values are passed on in their toString forms, so an expiry of 7200
                        // becomes "7200".
                        val gender = weixinUser.gender.toString()
                        val expiresIn = weixinUser.expiresIn.toString()
                        val refreshToken = weixinUser.refreshToken
                        // This local shadows the coroutine scope field for the rest of the block;
                        // here it holds the WeChat authorization scope value.
                        val scope = weixinUser.scope

                        // 构造登录请求对象
                        val loginRequest = LoginRequest(
                            sourceType = "wechat",
                            openId = openId,
                            accessToken = accessToken,
                            nickname = nickname,
                            avatar = avatar,
                            gender = gender,
                            expiresIn = expiresIn,
                            refreshToken = refreshToken,
                            scope = scope,
                            loginType = LoginRequest.LoginType.clock
                        )

                        // 调用登录API进行登录
                        val token = ApiClient.userApi.login(loginRequest)
                        "onResp: 登录成功 保存token".logD()

                        // 保存token
                        val instance = SPUtils.getInstance()
                        // Replaces any token from an earlier login under the user_token key.
                        instance.remove("user_token")
                        instance.put("user_token", token)
                        "saveUserToken".logD()

                        // 调用用户信息API获取用户详细信息
                        val userInfo = ApiClient.userApi.getUserInfo(
                            getRomInfo().name
                        )
                        "onResp: 获取用户信息成功 $userInfo".logD()
                        // User info reaches the session before success is signalled, so listeners
                        // reacting to success find it already set.
                        UserSession.setUserInfo(userInfo)

                        // 通知微信登录成功
                        AppScope.wechatLogin.success(true)

                        finish()
                    } catch (e: Exception) {
                        // 登录失败，通知登录失败
                        AppScope.wechatLogin.error(e)
                        // Any failure in the chain above ends here, and listeners get its exception.
                        finish()
                    }
                }
            }
        }
    }
}
