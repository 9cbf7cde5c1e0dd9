/*
 * Serializable body with a required comment_id and an optional user_id that defaults to null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentDelRequest(
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("comment_id") val commentId: Int,
)
