/*
 * Carries one page of playlists read from the list key, which decodes as empty when absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayListsResponse (
    @SerialName("list")
    val playLists: List<PlayListModel> = emptyList(),
    val count: Int? = null,
    val page: Int? = null,
    val limit: Int? = null
)
