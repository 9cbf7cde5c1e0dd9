package com.bz.v2.android.Network.routes

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * 歌曲批量响应包装
 */
@Serializable
data class SongBatchResponse(
    val list: List<JsonElement> = emptyList()
)
