/*
 * Holds one comment reply as decoded by kotlinx.serialization, mapping snake_case keys onto
 * properties and nesting the replier's profile as a CommentReplyUserModel; the reply_to fields
 * identify the comment and user being answered.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a payload lacking any key still decodes; the custom toString
 * then prints such fields as null.
 */
@Serializable
data class CommentReplyItemModel(
    @SerialName("comment_id") val commentId: Int? = null,
    @SerialName("user_id") val userId: Int? = null,
    val content: String? = null,
    @SerialName("like_num") val likeNum: Int? = null,
    val like: Int? = null,
    @SerialName("create_time") val createTime: Long? = null,
    val user: CommentReplyUserModel? = null,
    @SerialName("reply_to_comment_id") val replyToCommentId: Int? = null,
    @SerialName("reply_to_user_id") val replyToUserId: Int? = null,
    @SerialName("reply_to_user_nick") val replyToUserNick: String? = null
) {
    // Uses the serialized field names in the textual form
    override fun toString(): String =
        "CommentReplyItemModel(comment_id=" + commentId + ", user_id=" + userId +
            ", content=" + content + ", like_num=" + likeNum + ", like=" + like +
            ", create_time=" + createTime + ", user=" + user + ", reply_to_comment_id=" +
            replyToCommentId + ", reply_to_user_id=" + replyToUserId + ", reply_to_user_nick=" +
            replyToUserNick + ")"
}
