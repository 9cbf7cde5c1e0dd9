/*
 * Serializes songIds as song_ids; an absent field decodes to an empty list.
 */
package com.bz.v2.android.Network.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListeningBatchRequest(
    @SerialName("song_ids") val songIds: List<String> = emptyList()
)
