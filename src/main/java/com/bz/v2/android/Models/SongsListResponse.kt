/*
 * One serializable page of song strings; absent fields become empty or null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class SongsListResponse(
    val list: List<String> = emptyList(),
    val count: Int? = null,
    val page: Int? = null,
    val limit: Int? = null
)
