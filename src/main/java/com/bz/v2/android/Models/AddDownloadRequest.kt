/*
 * A serializable request that pairs a song id with an optional user id.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class AddDownloadRequest(
    val user_id: Int? = null,
    val song_id: Int
)
