/*
 * Receives WeChat's payment callback intents and reports the outcome through AppScope.wechatPay.
 * onCreate marks the payment as loading and hands the intent to the SDK, which calls onResp;
 * onResp signals success or error and closes the activity.
 */
package com.rq.clock.ui.wxapi

import android.content.Intent
import android.os.Bundle
import com.rq.clock.base.BaseActivity
import com.rq.clock.utils.logD
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.media.WeixinAuth
import event.AppScope

/**
 * 微信支付回调Activity
 *
 * 该Activity用于处理微信支付结果的回调
 * 当用户在微信客户端完成支付操作后，微信会重新启动应用并通过该Activity返回支付结果
 */
internal class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    /**
     * Activity创建时的初始化方法
     *
     * 初始化Activity并处理传入的Intent，将其传递给微信API进行处理
     *
     * @param savedInstanceState 保存的实例状态，用于Activity重建时恢复数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Loading is signalled on every launch, before the SDK delivers any response.
            AppScope.wechatPay.loading()
            val intent = intent
            WeixinAuth.api?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
        } catch (e: Exception) {
            // A missing SDK object lands here, so the activity closes without reporting success or
            // error.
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
     * 当微信完成用户的支付操作后，通过此方法返回支付结果
     *
     * @param baseResp 微信返回的响应对象
     */
    override fun onResp(baseResp: BaseResp) {
        // 检查错误码是否为0（表示支付成功）
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // 检查响应类型是否为微信支付响应
            if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // Success needs both a zero error code and a pay-type response; for example,
                // errCode 0 on another response type still reports an error.
                AppScope.wechatPay.success(true)
            } else {
                // Error cases pass a bare Throwable, so listeners cannot tell a cancel from a
                // failure or a wrong response type.
                AppScope.wechatPay.error(Throwable())
            }
        } else {
            // 支付失败，记录错误并关闭当前Activity
            AppScope.wechatPay.error(Throwable())
        }
        finish()
    }
}
