package com.bz.v2.android.Player

import androidx.media3.session.MediaController

/**
 * The app-wide holder of the MediaController joined to V2DJPlayerService, with the count of the
 * callers that prepared it. The app component hands the same instance to every caller.
 */
class V2DJPlayerConnection {
    @Volatile var mediaController: MediaController? = null
    @Volatile var prepareOrRefCount: Int = 0

    fun stopPlayback() {
        mediaController?.stop()
    }
}
