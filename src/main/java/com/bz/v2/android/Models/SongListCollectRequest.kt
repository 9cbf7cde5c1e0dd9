/*
 * Serializable body pairing an integer user id with an integer songlist id.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SongListCollectRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("songlist_id") val songlistId: Int
) {
    override fun toString(): String = "SongListCollectRequest(user_id=$userId, songlist_id=$songlistId)"
}
