/*
 * Serializable pair of required IDs; decoding fails if song_id or user_id is missing.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IsLikeRequest(
    @SerialName("song_id")
    val song_id: Int,
    @SerialName("user_id")
    val user_id: Int
)
