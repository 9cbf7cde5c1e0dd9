package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/** 评论中的用户信息 */
@Serializable
data class CommentUserModel(
    val user_id: Int? = null,
    val nick: String? = null,
    val head: String? = null,
    val vip: Int? = null
)
