package sdk

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.Repository

/**
 * Holds the WeChat OpenSDK api. The app component creates the single instance, which WXEntryActivity
 * reads through [instance]. The app id is the setting "wx_app_id" beside Repository's api_base_url.
 */
class WxSdkHelper(context: Context) {
    val appId: String = context.getSharedPreferences(Repository.SETTINGS, Context.MODE_PRIVATE)
        .getString(KEY_APP_ID, "") ?: ""
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true)

    init {
        instance = this
    }

    companion object {
        const val KEY_APP_ID = "wx_app_id"

        @Volatile var instance: WxSdkHelper? = null
            private set
    }
}
