package com.bz.v2.android.Player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** Logs the errors of the service's player. */
class V2DJPlayerListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        AppLog.error(error, "V2DJPlayer error ${error.errorCodeName}")
    }
}
