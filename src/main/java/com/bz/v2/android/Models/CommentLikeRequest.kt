package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 点赞请求体（user_id 可选） */
@Serializable
data class CommentLikeRequest(
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("comment_id") val commentId: Int
)
