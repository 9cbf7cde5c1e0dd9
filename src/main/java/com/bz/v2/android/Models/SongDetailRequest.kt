/*
 * Serializable request body carrying a user ID and song ID under snake_case JSON keys.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SongDetailRequest(

    @SerialName("user_id")
    val userId: Int,

    @SerialName("song_id")
    val songId: Int
) {
    /**
     * Prints the JSON key names rather than the Kotlin property names.
     */
    override fun toString(): String = "SongDetailRequest(user_id=$userId, song_id=$songId)"
}
