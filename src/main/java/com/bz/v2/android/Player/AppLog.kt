package com.bz.v2.android.Player

import timber.log.Timber

/** The player's error log, through the app's Timber tree. */
object AppLog {
    fun error(t: Throwable, message: String) {
        Timber.e(t, message)
    }
}
