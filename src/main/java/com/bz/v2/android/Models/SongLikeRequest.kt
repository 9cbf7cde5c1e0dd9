/*
 * Serializable body with an integer song id and an integer user id.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SongLikeRequest(
    @SerialName("song_id") val songId: Int,
    @SerialName("user_id") val userId: Int
) {
    override fun toString(): String = "SongLikeRequest(song_id=$songId, user_id=$userId)"
}
