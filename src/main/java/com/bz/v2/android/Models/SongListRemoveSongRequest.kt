/*
 * Serializable body naming a songlist by integer id and a song by string id.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SongListRemoveSongRequest(
    @SerialName("songlist_id") val songlistId: Int,
    @SerialName("song_id") val songId: String
) {
    override fun toString(): String = "SongListRemoveSongRequest(songlist_id=$songlistId, song_id=$songId)"
}
