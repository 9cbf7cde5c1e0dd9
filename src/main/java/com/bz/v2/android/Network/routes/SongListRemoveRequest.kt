package com.bz.v2.android.Network.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 删除歌单
 * POST /api/songlist/remove
 */
@Serializable
data class SongListRemoveRequest(
    @SerialName("songlist_id") val songlistId: Int,
    @SerialName("user_id") val userId: Int? = null
)
