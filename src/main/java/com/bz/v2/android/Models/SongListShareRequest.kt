/*
 * Serializable body holding only a songlist id, sent under the songlist_id key.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SongListShareRequest(
    @SerialName("songlist_id") val songlistId: Int
) {
    /**
     * Shows the JSON key name instead of the property name.
     */
    override fun toString(): String = "SongListShareRequest(songlist_id=$songlistId)"
}
