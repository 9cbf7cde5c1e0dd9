/*
 * Robolectric tests for WXEntryActivity, the screen the WeChat open SDK sends its replies to,
 * working against the static callbacks and expected login state in WxCallbackHolder. Each test
 * builds the reply intent with the SDK's own sender from a context posing as the WeChat package,
 * adds a referrer and launches the activity. A login code must reach the callback only when the
 * referrer is WeChat and the returned state equals the stored one. Any login response from WeChat
 * clears the stored state, pay results pass on their error code, and onNewIntent follows the same
 * rules. setUp and tearDown reset the holder because its fields outlive each test.
 */
package com.bz.v2.wxapi

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wechat.WxCallbackHolder

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * These record what the login and pay callbacks receive, in order.
     */
    private val codes = mutableListOf<String>()
    private val payCodes = mutableListOf<Int>()

    @Before fun setUp() {
        WxCallbackHolder.loginState = null
        WxCallbackHolder.loginCallback = WxCallbackHolder.LoginCallback { codes += it }
        WxCallbackHolder.payCallback = WxCallbackHolder.PayCallback { payCodes += it }
    }

    @After fun tearDown() {
        WxCallbackHolder.loginState = null
        WxCallbackHolder.loginCallback = null
        WxCallbackHolder.payCallback = null
    }

    /**
     * The intent WeChat sends back. The SDK's own sender, MMessageActV2.send, run from a context whose
     * package is com.tencent.mm, adds the sdk version, app package and checksum that handleIntent checks;
     * WeChat's token and the referrer are added on top. handleIntent checks no signature.
     */
    private fun fromWeChat(payload: Bundle, referrer: String? = "android-app://com.tencent.mm"): Intent {
        // Overriding startActivity captures the built intent, so nothing is actually launched.
        var sent: Intent? = null
        val weChat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
            override fun startActivity(intent: Intent) { sent = intent }
        }
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            launchMode = 0 // plain startActivity, not a PendingIntent
            bundle = payload
        }
        // send returns true once it has built the intent and handed it to startActivity.
        assertTrue(MMessageActV2.send(weChat, args))
        // WeChat's message token goes on the intent. A null referrer leaves the referrer extra
        // out, which the tests treat as not from WeChat.
        return sent!!.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            .apply { if (referrer != null) putExtra(Intent.EXTRA_REFERRER_NAME, referrer) }
    }

    /**
     * This writes a SendAuth.Resp into a bundle. It defaults to success, state "s1" and code
     * "CODE", matching the state the tests usually store.
     */
    private fun login(errCode: Int = BaseResp.ErrCode.ERR_OK, state: String? = "s1", code: String? = "CODE") =
        Bundle().also(SendAuth.Resp().apply { this.errCode = errCode; this.state = state; this.code = code }::toBundle)

    /**
     * setup() runs the activity through create, start and resume, so the intent is handled before
     * the test looks at it.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()

    @Test fun loginResponseFromWeChatReachesLoginCallback() {
        WxCallbackHolder.loginState = "s1"
        // With the stored state matching, the code is passed on, the state is cleared and the
        // screen finishes.
        val activity = start(fromWeChat(login())).get()
        assertEquals(listOf("CODE"), codes)
        assertNull(WxCallbackHolder.loginState)
        assertTrue(activity.isFinishing)
    }

    @Test fun callsNotFromWeChatFinishAtOnceAndReachNoCallback() {
        WxCallbackHolder.loginState = "s1"
        // Both another app's referrer and no referrer finish at once, pass nothing on and leave
        // the stored state alone.
        for (referrer in listOf("android-app://com.example.other", null)) {
            assertTrue(referrer.toString(), start(fromWeChat(login(), referrer)).get().isFinishing)
        }
        assertTrue(codes.isEmpty())
        assertEquals("s1", WxCallbackHolder.loginState)
    }

    @Test fun replayedMismatchedStatelessOrCancelledLoginsReachNothingAndClearState() {
        WxCallbackHolder.loginState = "s1"
        val response = fromWeChat(login())
        // The first launch accepts the login and clears "s1"; the replayed intent then finds no
        // stored state and is rejected.
        start(response)
        assertTrue("replay", start(response).get().isFinishing)
        val rejected = mapOf(
            "mismatch" to login(state = "other"),
            "no state" to login(state = null),
            "cancelled" to login(BaseResp.ErrCode.ERR_USER_CANCEL, code = null),
        )
        for ((case, bundle) in rejected) {
            // The state is set again before each case, so clearing it can be observed case by
            // case.
            WxCallbackHolder.loginState = "s1"
            assertTrue(case, start(fromWeChat(bundle)).get().isFinishing)
            assertNull(case, WxCallbackHolder.loginState)
        }
        // Only the first accepted login ever reached the callback.
        assertEquals(listOf("CODE"), codes)
    }

    @Test fun payResponseReachesPayCallbackWithItsErrCode() {
        val resp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; prepayId = "wx1" }
        // A cancelled payment still reaches the pay callback with its error code, and the login
        // callback gets nothing.
        assertTrue(start(fromWeChat(Bundle().also(resp::toBundle))).get().isFinishing)
        assertEquals(listOf(BaseResp.ErrCode.ERR_USER_CANCEL), payCodes)
        assertTrue(codes.isEmpty())
    }

    @Test fun onNewIntentHandlesLaterResponsesOnlyFromWeChat() {
        // A request from WeChat goes to onReq, which leaves the screen open for a later response.
        val openedByWeChat = { start(fromWeChat(Bundle().also(GetMessageFromWX.Req()::toBundle))) }
        WxCallbackHolder.loginState = "s2"
        val first = openedByWeChat()
        assertFalse(first.get().isFinishing)
        // A later login response from another app's referrer finishes the screen but forwards
        // nothing and keeps "s2".
        first.newIntent(fromWeChat(login(state = "s2"), "android-app://com.example.other"))
        assertTrue(first.get().isFinishing)
        assertTrue(codes.isEmpty())
        assertEquals("s2", WxCallbackHolder.loginState)

        val second = openedByWeChat()
        // A second WeChat-opened screen accepts the WeChat response through onNewIntent.
        second.newIntent(fromWeChat(login(state = "s2", code = "LATER")))
        assertEquals(listOf("LATER"), codes)
        assertNull(WxCallbackHolder.loginState)
        assertTrue(second.get().isFinishing)
    }
}
