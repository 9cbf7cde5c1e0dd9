/*
 * Serializable body with a required songlist id and an optional user id.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SongListDetailRequest(
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("songlist_id") val songlistId: Int
) {
    override fun toString(): String = "SongListDetailRequest(user_id=$userId, songlist_id=$songlistId)"
}
