/*
 * Serializable query for one page of comments, filtered by optional ids left null when unset;
 * defaults to page 1 with 15 items.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class CommentListRequest(
    val user_id: Int?    = null,
    val song_id: Int?    = null,
    val songlist_id: Int? = null,
    val radio_id: Int?  = null,
    val page: Int = 1, val limit: Int = 15
)
