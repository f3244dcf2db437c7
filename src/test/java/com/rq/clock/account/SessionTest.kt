/*
 * Checks the sign-in groundwork against test servers reached through AccountTestSupport. A WeChat
 * authorization code is exchanged once for a full profile, and a profile refused at base scope
 * fails the exchange. A server answer to an expired token clears the stored session. Each test
 * starts from AccountTestSupport.freshStart(), and the WeChat tests hand WeixinLoginRequest a code
 * minted by the test WeChat server.
 */
package com.rq.clock.account

import app.media.WeixinLoginRequest
import app.network.ApiClient
import app.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.account.AccountTestSupport.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the logins rest on: WeChat's code exchange and the server's logged-out answer. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @Before
    fun servers() {
        // Runs before every test, so each test begins from the same starting state rather than
        // from what the last test left.
        AccountTestSupport.freshStart()
    }

    @Test
    fun weChatCodeGivesTheProfileOnceAndAnUnknownCodeFails() {
        // authorize mints a code for open id wx-open-1, nickname Wen and gender 1, and the asserts
        // below expect exactly those values back from the exchange.
        val code = AccountTestSupport.wechatServer.authorize("wx-open-1", "Wen", 1)
        val profile = WeixinLoginRequest(code).run()
        assertEquals("wx-open-1", profile.openId)
        assertEquals("Wen", profile.nickname)
        assertEquals(1, profile.gender)
        assertEquals("snsapi_userinfo", profile.scope)
        assertTrue(profile.accessToken.isNotEmpty() && profile.refreshToken.isNotEmpty() && profile.expiresIn > 0)
        // a code is good for one sign-in only
        assertTrue(runCatching { WeixinLoginRequest(code).run() }.isFailure)
    }

    @Test
    fun aProfileThatWeChatRefusesFailsTheSignIn() {
        // the user granted only snsapi_base: sns/userinfo answers errcode 48001 (at HTTP 200)
        val code = AccountTestSupport.wechatServer.authorizeBaseScope("wx-open-2", "Wen", 1)
        assertTrue(runCatching { WeixinLoginRequest(code).run() }.isFailure)
    }

    @Test
    fun theServersLoggedOutAnswerEndsTheSession() {
        loginAs("Ed")
        // Overwriting the stored token with "expired" after a real login makes the next request
        // carry a token the server turns down, which is the logged-out answer under test.
        SPUtils.getInstance().put("login_info", "qq")
        SPUtils.getInstance().put("user_token", "expired")
        val result = runCatching { runBlocking { ApiClient.userApi.getUserInfo("test") } }
        assertTrue(result.isFailure)
        assertNull(UserSession.getUserInfo())
        // Each key must be absent, not merely emptied, so contains() is checked key by key, with
        // the key as the failure message.
        for (key in listOf("login_info", "user_token", "user_info")) assertTrue(key, !SPUtils.getInstance().contains(key))
    }
}
