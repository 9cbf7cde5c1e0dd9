/*
 * Receives the intents WeChat sends back to the app after a login or payment request. It closes
 * the screen if the intent is not from WeChat. Otherwise it hands the intent to the SDK's
 * handleIntent, which calls back into onReq or onResp. Before starting a login, the code that
 * begins it stores a state value in WxCallbackHolder. onResp takes that value once, compares it
 * with the returned one, and passes the login code or the payment error code to the callback
 * stored there.
 */
package com.bz.v2.wxapi

import wechat.WxCallbackHolder
import sdk.WxSdkHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信 OpenSDK 的跳回入口
 *
 * 分发逻辑(安全关键):
 *  1. `SendAuth.Resp` → 校验 state 一致性 → 调 [WxCallbackHolder] 登记的登录回调
 *  2. `PayResp` → 调 [WxCallbackHolder] 登记的支付回调
 *
 * 其他类型的回调直接 finish
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sender is checked before the SDK is touched, so intents from other apps never reach
        // handleIntent.
        if (!isCalledFromWeChat()) {
            finish()
            return
        }
        // runCatching turns a missing SDK instance into null, so the activity closes quietly
        // instead of crashing on launch.
        val helper = runCatching {
            WxSdkHelper.instance
                ?: throw IllegalStateException("WxSdkHelper not initialized; ensure V2DJApplication @Inject triggered creation")
        }.getOrNull()
        if (helper == null) {
            finish()
            return
        }
        // false means the SDK did not take the intent, so no onResp will run to finish the
        // activity.
        val handled = helper.api.handleIntent(intent, this)
        if (!handled) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Set first: isCalledFromWeChat reads the referrer of the current intent.
        setIntent(intent)
        if (!isCalledFromWeChat()) {
            finish()
            return
        }
        (WxSdkHelper.instance
            ?: throw IllegalStateException("WxSdkHelper not initialized; ensure V2DJApplication @Inject triggered creation"))
            .api.handleIntent(intent, this)
    }

    /** 仅允许来自微信的调用;Referrer 与调用方包名都拿不到时拒绝 */
    private fun isCalledFromWeChat(): Boolean {
        // The referrer host is tried first; if both it and callingPackage are null, the call is
        // refused.
        val referrer = getReferrer()
        return if (referrer != null) {
            referrer.host == "com.tencent.mm"
        } else {
            callingPackage?.let { it == "com.tencent.mm" } ?: false
        }
    }

    override fun onReq(req: BaseReq) {
        // 微信主动拉起 App 的请求,不做处理
    }

    override fun onResp(resp: BaseResp) {
        when (resp) {
            is SendAuth.Resp -> {
                val code = resp.code
                if (resp.errCode == BaseResp.ErrCode.ERR_OK && code != null) {
                    // state 校验:与发起方登记的一致,防伪造
                    val returnedState = resp.state
                    val expected = WxCallbackHolder.loginState
                    // The stored state is cleared before the comparison, so a second response
                    // carrying the same state finds null and is rejected.
                    WxCallbackHolder.loginState = null // 一次性消费,防重放
                    // Both values must be present and equal: expected "abc" with returned "abc"
                    // delivers the code, while a returned null only logs a warning.
                    if (expected != null && returnedState != null && expected == returnedState) {
                        WxCallbackHolder.loginCallback?.onResult(code)
                    } else {
                        Log.w(
                            "WXEntryActivity",
                            "微信登录 state 校验失败,疑似重放攻击,已拦截"
                        )
                        // 不通知登录回调
                    }
                } else {
                    // 用户取消登录也要清空
                    val returnedState = resp.state
                    val expected = WxCallbackHolder.loginState
                    // The stored state is cleared on cancel or error too, so an old value cannot
                    // match a later response.
                    WxCallbackHolder.loginState = null
                    if (expected != null && returnedState != null) {
                        expected == returnedState
                    }
                }
                finish()
            }
            is PayResp -> {
                // The raw errCode is passed through unchanged; the callback decides what success
                // means.
                WxCallbackHolder.payCallback?.onResult(resp.errCode)
                finish()
            }
            else -> finish()
        }
    }
}
