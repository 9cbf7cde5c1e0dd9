/*
 * Serializable pair of integer song and songlist ids, encoded under these property names by
 * default.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class PlayNumRequest(
    val song_id: Int,
    val songlist_id: Int,
)
