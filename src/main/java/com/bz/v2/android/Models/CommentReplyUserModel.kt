/*
 * Holds the user profile nested in each comment reply, decoded with kotlinx.serialization.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields default to null, so absent keys decode to null.
 */
@Serializable
data class CommentReplyUserModel(
    @SerialName("user_id") val userId: Int? = null,
    val nick: String? = null,
    val head: String? = null,
    val vip: Int? = null
) {
    // Uses the serialized field names in the textual form
    override fun toString(): String =
        "CommentReplyUserModel(user_id=" + userId + ", nick=" + nick + ", head=" + head + ", vip=" + vip + ")"
}
