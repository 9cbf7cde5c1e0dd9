package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * A missing list decodes as empty; the paging figures stay null when absent.
 */
@Serializable
data class SquarePostsResponse(
    val list: List<SquarePostModel> = emptyList(),
    val total: Int? = null,
    val page: Int? = null,
    val limit: Int? = null,
)
