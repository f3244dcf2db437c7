package com.rq.clock.ui.qqapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.rq.clock.R
import com.rq.clock.base.BaseActivity
import app.bootstrap.c2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import l3.f_2
import org.json.JSONException
import org.json.JSONObject
import p3.a
import q3.e_2
import qq.login.QqLoginCallback
import s3.c_2
import s3.d_2
import java.io.File
import java.io.RandomAccessFile

class QqEnterActivity : BaseActivity(), c_2 {
    lateinit var tencent: d_2
    val scope = CoroutineScope(Dispatchers.Main + Job())
    override fun a(uiError: c2_2) {
        // 1004 marks an error result for the caller, distinct from 1005 for cancel.
        setResult(1004)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        a.f("openSDK_LOG.Tencent", "onActivityResultData() reqcode = $requestCode, resultcode = $resultCode, data = null ? ${data == null}, listener = null ? false")
        var listener: c_2? = null
        val manager = n3.c_2.a()
        a.f("openSDK_LOG.UIListenerManager", "onActivityResult req=$requestCode res=$resultCode")
        // Request codes with no mapped action leave the listener null and fall through to the
        // fallback below.
        val action = e_2.c(requestCode)
        if (action == null) {
            a.c("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=$requestCode")
            listener = null
        } else {
            listener = manager.b(action)
        }
        if (null == listener) {
            // These request codes are only logged; handling continues exactly as for any other
            // code.
            if (requestCode == 11101) {
                a.c(
                    "openSDK_LOG.UIListenerManager",
                    "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在"
                )
            } else if (requestCode == 11105) {
                a.c(
                    "openSDK_LOG.UIListenerManager",
                    "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在"
                )
            } else if (requestCode == 11106) {
                a.c(
                    "openSDK_LOG.UIListenerManager",
                    "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在"
                )
            }

            // With no registered listener, this activity takes the callbacks itself, so every
            // outcome still reaches setResult and finish.
            listener = this
        }

        // Any result code other than RESULT_OK, including a back press, is reported as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            if (null == data) {
                listener!!.a(
                    c2_2(
                        -6,
                        "onActivityResult intent data is null.",
                        "onActivityResult intent data is null."
                    )
                )
            } else {
                val action = data.getStringExtra("key_action")
                if ("action_login".equals(action)) {
                    // A missing error code reads as 0 and is treated as success.
                    val code = data.getIntExtra("key_error_code", 0)
                    if (code == 0) {
                        val response = data.getStringExtra("key_response")
                        if (response != null) {
                            try {
                                val jsonResponse = com.tencent.open.utils.c_2.m(response)
                                listener!!.onComplete(jsonResponse)
                            } catch (e: JSONException) {
                                val msg = "服务器返回数据格式有误!"
                                listener!!.a(c2_2(-4, msg, response))
                                a.d(
                                    "openSDK_LOG.UIListenerManager",
                                    "OpenUi, onActivityResult, json error",
                                    e
                                )
                            }
                        } else {
                            a.b(
                                "openSDK_LOG.UIListenerManager",
                                "OpenUi, onActivityResult, onComplete"
                            )
                            listener.onComplete(JSONObject())
                        }
                    } else {
                        a.c(
                            "openSDK_LOG.UIListenerManager",
                            "OpenUi, onActivityResult, onError = $code"
                        )
                        val msg = data.getStringExtra("key_error_msg")
                        val detail = data.getStringExtra("key_error_detail")
                        listener!!.a(c2_2(code, msg, detail))
                    }
                } else if (!"action_share".equals(action) && !"action_request_avatar".equals(action) && !"action_request_dynamic_avatar".equals(
                        action
                    ) && !"action_request_set_emotion".equals(action)
                ) {
                    val code = data.getIntExtra("key_error_code", 0)
                    if (code == 0) {
                        val response = data.getStringExtra("key_response")
                        if (response != null) {
                            try {
                                val jsonResponse = com.tencent.open.utils.c_2.m(response)
                                listener!!.onComplete(jsonResponse)
                            } catch (e: JSONException) {
                                val msg = "服务器返回数据格式有误!"
                                listener!!.a(c2_2(-4, msg, response))
                            }
                        } else {
                            listener!!.onComplete(JSONObject())
                        }
                    } else {
                        val msg = data.getStringExtra("key_error_msg")
                        val detail = data.getStringExtra("key_error_detail")
                        listener!!.a(c2_2(code, msg, detail))
                    }
                } else {
                    // The share and avatar family report through a "result" string. A value other
                    // than cancel, error or complete triggers no callback at all.
                    val results = data.getStringExtra("result")
                    val response = data.getStringExtra("response")
                    if ("cancel" == results) {
                        listener!!.onCancel()
                    } else if ("error" == results) {
                        // Appending "" turns a null response into the text "null" instead of
                        // passing null.
                        listener!!.a(c2_2(-6, "unknown error", response + ""))
                    } else if ("complete" == results) {
                        try {
                            listener!!.onComplete(
                                JSONObject(response ?: "{\"ret\": 0}")
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            listener.a(c2_2(-4, "json error", response + ""))
                        }
                    }
                }
            }
        } else {
            listener!!.onCancel()
        }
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
            // calls below run.
            val openId = json.getString("openid")
            val accessToken = json.getString("access_token")
            val expires = json.getString("expires_in")
            // The id and token are set on tencent before a_4.b is read and handed to the callback.
            tencent.e(openId)
            tencent.d(accessToken, expires)
            a.f("openSDK_LOG.Tencent", "getQQToken()")
            val qqToken: f_2 = tencent.a_4.b
            j3.a(qqToken).c(QqLoginCallback(this, openId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qq_enter)
        val appContext = applicationContext
        // Holding the class lock serializes instance creation across threads.
        val t = synchronized(d_2::class.java) {
            val instance = d_2.b("QQ_APP_ID", appContext)
            a.f(
                "openSDK_LOG.Tencent",
                "createInstance()  -- start, appId = QQ_APP_ID, authorities=com.rq.clock.fileprovider"
            )
            if (instance == null) {
                a.f("openSDK_LOG.Tencent", "null == tencent set mAuthorities fail")
            }
            instance
        }
        tencent = t
        // Checks whether an installed QQ client supports SSO login
        a.f("openSDK_LOG.Tencent", "isSupportSSOLogin()")
        if (!com.tencent.open.utils.c_2.k(this) || e_2.e(this, "com.tencent.minihd.qq") == null) {
            val installed = e_2.a(e_2.e(this, "com.tencent.mobileqq"), "4.1") >= 0 ||
                    e_2.a(e_2.e(this, "com.tencent.tim"), "1.1") >= 0 ||
                    e_2.a(e_2.e(this, "com.tencent.qqlite"), "4.0.0") >= 0
            a.f("openSDK_LOG.Tencent", "isSupportSSOLogin() support=$installed")
        }
        val auth = tencent.a_4
        a.f("openSDK_LOG.QQAuth", "isSessionValid(), result = " + (if (auth.b.e()) "true" else "false"))
        val isValid = auth.b.e()
        a.f("openSDK_LOG.Tencent", "isSessionValid() isvalid =$isValid")
        // Login starts only when the stored session is invalid; with a valid session onCreate does
        // nothing more.
        if (!isValid) {
            a.f("openSDK_LOG.Tencent", "login() with activity, scope is get_user_info")
            val loginAuth = tencent.a_4
            a.f("openSDK_LOG.QQAuth", "login()")
            a.f("openSDK_LOG.QQAuth", "-->login activity: $this")
            try {
                // Reads the channel id from the installed APK to decide on an OEM login
                val apkPath = e_2.d(this)
                if (apkPath != null) {
                    var file: RandomAccessFile? = null
                    var channelId: String? = null
                    try {
                        file = RandomAccessFile(File(apkPath), "r")
                        val bytes = q3.b_2.a(file)
                        if (bytes != null) {
                            val info = q3.b_2.b_3(null)
                            info.a(bytes)
                            channelId = info.a.getProperty("channelNo")
                        }
                    } finally {
                        // The APK file is closed even when reading the channel block throws.
                        file?.close()
                    }
                    // A null or empty channel id skips the OEM branch and falls through to the
                    // plain login with n3.a.e set to false.
                    if (!TextUtils.isEmpty(channelId)) {
                        a.h("openSDK_LOG.QQAuth", "-->login channelId: $channelId")
                        a.f("openSDK_LOG.QQAuth", "loginWithOEM")
                        n3.a.e = true
                        n3.a.c = if (channelId == "") "null" else channelId
                        n3.a.b = if (channelId == "") "null" else channelId
                        n3.a.d = "null"
                        loginAuth.a_4.c(this, "get_user_info", this, false, null, false, null)
                        // Returning here keeps the plain login below from running as a second
                        // login call.
                        return
                    }
                }
            } catch (e: Throwable) {
                a.d("openSDK_LOG.QQAuth", "-->login get channel id exception.", e)
            }
            a.b("openSDK_LOG.QQAuth", "-->login channelId is null ")
            n3.a.e = false
            loginAuth.a_4.c(this, "get_user_info", this, false, null, false, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tencent.c()
    }
}
