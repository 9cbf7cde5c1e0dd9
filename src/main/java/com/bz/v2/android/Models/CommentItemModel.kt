/*
 * Models one comment entry decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * properties. Every field is nullable with a null default, so a key absent from the payload
 * decodes as null instead of failing. Replies nest as a list of the same type, so a thread can
 * hold comments within comments.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 评论列表项 */
@Serializable
data class CommentItemModel(
    @SerialName("comment_id") val commentId: Int? = null,
    @SerialName("content") val content: String? = null,
    @SerialName("create_time") val createTime: String? = null,
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("nick") val nick: String? = null,
    @SerialName("head") val head: String? = null,
    @SerialName("like_num") val likeNum: Int? = null,
    @SerialName("is_like") val isLike: Int? = null,
    /** 用户信息 */
    @SerialName("user") val user: CommentUserModel? = null,
    @SerialName("like") val like: Int? = null,
    @SerialName("option") val option: Boolean? = null,
    @SerialName("parent_id") val parentId: Int? = null,
    @SerialName("reply_to_comment_id") val replyToCommentId: Int? = null,
    @SerialName("reply_to_user_id") val replyToUserId: Int? = null,
    @SerialName("reply_count") val replyCount: Int? = null,
    @SerialName("replies") val replies: List<CommentItemModel>? = null
) {
    /**
     * withLikeState lists every constructor field by hand, so a new field must be added here too
     * or copies will reset it to null. Only likeNum and isLike change: likeNum 5, isLike 0 called
     * with 6 and 1 yields the same comment with 6 and 1. The separate like field is kept as is,
     * and the replies list reference is shared.
     */
    companion object {
        /** 复制评论，仅替换点赞数与点赞状态 */
        fun withLikeState(model: CommentItemModel, likeNum: Int?, isLike: Int?): CommentItemModel = CommentItemModel(
            commentId = model.commentId,
            content = model.content,
            createTime = model.createTime,
            userId = model.userId,
            nick = model.nick,
            head = model.head,
            likeNum = likeNum,
            isLike = isLike,
            user = model.user,
            like = model.like,
            option = model.option,
            parentId = model.parentId,
            replyToCommentId = model.replyToCommentId,
            replyToUserId = model.replyToUserId,
            replyCount = model.replyCount,
            replies = model.replies
        )
    }
}
