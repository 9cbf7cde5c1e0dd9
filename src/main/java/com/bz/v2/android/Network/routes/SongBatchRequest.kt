package com.bz.v2.android.Network.routes

import kotlinx.serialization.Serializable

/** `{ song_ids: [...] }` */
@Serializable
data class SongBatchRequest(
    val song_ids: List<Int> = emptyList(),
)
