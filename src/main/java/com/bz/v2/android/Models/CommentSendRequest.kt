/*
 * Serializable comment payload in which only content is required; every id defaults to null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Song, songlist, radio and reply-target ids are all optional.
 */
@Serializable
data class CommentSendRequest(
    val user_id: Int? = null,
    val content: String,
    val song_id: Int? = null,
    val songlist_id: Int? = null,
    val radio_id: Int? = null,
    val parent_id: Int? = null,
    val reply_to_comment_id: Int? = null,
    val reply_to_user_id: Int? = null
)
