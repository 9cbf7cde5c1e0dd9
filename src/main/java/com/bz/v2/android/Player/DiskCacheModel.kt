package com.bz.v2.android.Player

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The player's disk cache: one SimpleCache for the whole process (a cache folder may be opened only
 * once), kept in [V2DJPlayerService.sharedCache].
 */
@UnstableApi
class DiskCacheModel {
    /** The shared cache, opened on first use; null when it cannot be opened. */
    @Synchronized
    fun getSharedSessionIfAvailable(context: Context): Cache? {
        V2DJPlayerService.sharedCache?.let { return it }
        return try {
            SimpleCache(
                File(context.cacheDir, CACHE_DIR),
                LeastRecentlyUsedCacheEvictor(MAX_BYTES),
                StandaloneDatabaseProvider(context.applicationContext),
            ).also { V2DJPlayerService.sharedCache = it }
        } catch (t: Throwable) {
            AppLog.error(t, "V2DJ disk cache unavailable")
            null
        }
    }

    companion object {
        const val CACHE_DIR = "v2dj_media"
        const val MAX_BYTES = 512L * 1024 * 1024
    }
}
