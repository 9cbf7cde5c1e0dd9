package com.bz.v2.android.Player

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory

/**
 * Keys the disk cache on the data spec's own key, else on the URI without its query, so one song
 * fetched again with another signed query hits the same cache entry.
 */
@UnstableApi
class V2DJCacheKeyFactory : CacheKeyFactory {
    override fun buildCacheKey(dataSpec: DataSpec): String =
        dataSpec.key ?: dataSpec.uri.buildUpon().clearQuery().build().toString()
}
