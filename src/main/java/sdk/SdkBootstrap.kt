package sdk

/** Registers the app with WeChat when the app component creates it at startup. */
class SdkBootstrap(helper: WxSdkHelper) {
    init {
        helper.api.registerApp(helper.appId)
    }
}
