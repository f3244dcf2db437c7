package com.rq.clock.ui.qqapi

import android.content.Intent
import android.os.Bundle
import com.rq.clock.R
import com.rq.clock.base.BaseActivity
import com.tencent.connect.UserInfo
import com.tencent.connect.auth.QQToken
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONException
import org.json.JSONObject
import qq.login.QqLoginCallback

/**
 * QQ login for LoginDialog (request 1002): the QQ app's answer, then the profile (QqLoginCallback),
 * then the app's login. Result 1006 success (set by QqLoginCallback), 1004 error, 1005 cancel.
 */
class QqEnterActivity : BaseActivity(), IUiListener {
    lateinit var tencent: Tencent
    val scope = CoroutineScope(Dispatchers.Main + Job())
    override fun onError(uiError: UiError) {
        // 1004 marks an error result for the caller, distinct from 1005 for cancel.
        setResult(1004)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The QQ app's login answer comes back here and goes on to this activity's callbacks.
        Tencent.onActivityResultData(requestCode, resultCode, data, this)
    }

    override fun onCancel() {
        setResult(1005)
        finish()
    }

    override fun onComplete(response: Any) {
        // Callers must pass a JSONObject; any other type throws ClassCastException here, which the
        // JSONException handler does not catch.
        val json = response as JSONObject
        try {
            // A missing openid, access_token or expires_in throws JSONException, so none of the
            // calls below run and the login ends as an error.
            val openId = json.getString("openid")
            val accessToken = json.getString("access_token")
            val expires = json.getString("expires_in")
            // The id and token are set on tencent before its token is read and handed on.
            tencent.setOpenId(openId)
            tencent.setAccessToken(accessToken, expires)
            val qqToken: QQToken = tencent.qqToken
            UserInfo(this, qqToken).getUserInfo(QqLoginCallback(this, openId))
        } catch (e: JSONException) {
            e.printStackTrace()
            setResult(1004)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qq_enter)
        tencent = Tencent.createInstance("QQ_APP_ID", applicationContext, "com.rq.clock.fileprovider")
        tencent.isSupportSSOLogin(this)
        // Login starts only when the stored session is invalid; a valid session goes straight on
        // to the profile.
        if (!tencent.isSessionValid) {
            tencent.login(this, "get_user_info", this)
        } else {
            UserInfo(this, tencent.qqToken).getUserInfo(QqLoginCallback(this, tencent.qqToken.openId))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tencent.releaseResource()
    }
}
