package service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.bz.v2.android.navigation.NavRoute
import kotlinx.serialization.json.Json

/**
 * The app's notification channels, and the opening of a tapped notification: its extras carry the
 * target as "route", a [NavRoute] encoded as JSON. The root screen sets [navigator] while it is shown.
 */
class NotificationService(private val context: Context) {
    @Volatile var navigator: ((NavRoute) -> Unit)? = null

    fun createChannels() {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(
            NotificationChannel(PLAYER_CHANNEL_ID, "播放器", NotificationManager.IMPORTANCE_LOW)
                .apply { setShowBadge(false) }
        )
        manager.createNotificationChannel(
            NotificationChannel(PUSH_CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /** Extras without a route do nothing; with one, throws until a root screen is attached. */
    fun dispatch(extras: Bundle) {
        val route = extras.getString(EXTRA_ROUTE) ?: return
        val navigate = navigator ?: throw IllegalStateException("V2DJRootScreen not attached")
        navigate(Json.decodeFromString(NavRoute.serializer(), route))
    }

    companion object {
        const val PLAYER_CHANNEL_ID = "v2dj_player"
        const val PUSH_CHANNEL_ID = "v2dj_push"
        const val EXTRA_ROUTE = "route"
    }
}
