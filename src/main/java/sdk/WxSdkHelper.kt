package sdk

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the WeChat OpenSDK api. The app component creates the single instance, which WXEntryActivity
 * reads through [instance]. The app id is the app's setting "wx_app_id".
 */
class WxSdkHelper(context: Context) {
    val appId: String = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
        .getString(KEY_APP_ID, "") ?: ""
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true)

    init {
        instance = this
    }

    companion object {
        const val SETTINGS = "v2dj_settings"
        const val KEY_APP_ID = "wx_app_id"

        @Volatile var instance: WxSdkHelper? = null
            private set
    }
}
