/*
 * Serializable body mapping songlistId and songId to snake_case keys; the song id is a string and
 * the list id is an integer.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollectSongRequest(
    @SerialName("songlist_id") val songlistId: Int,
    @SerialName("song_id") val songId: String,
)
