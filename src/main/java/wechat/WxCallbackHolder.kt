package wechat

/**
 * Where a screen that starts a WeChat login or payment registers what WXEntryActivity reports back.
 * loginState is the state sent with the login request; WXEntryActivity clears it on every response.
 */
object WxCallbackHolder {
    @Volatile var loginState: String? = null
    @Volatile var loginCallback: LoginCallback? = null
    @Volatile var payCallback: PayCallback? = null

    fun interface LoginCallback {
        fun onResult(code: String)
    }

    fun interface PayCallback {
        fun onResult(errCode: Int)
    }
}
