/*
 * Holds one square post parsed by kotlinx.serialization, with every field nullable and defaulted
 * so missing JSON keys still decode. The helpers derive display values from it: an image list from
 * a comma-separated string and a relative time label from second-based timestamps, falling back to
 * a shared thread-local date formatter for old posts.
 */
package com.bz.v2.android.Models

import dateformat.DateFormatThreadLocal
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 广场帖子 Model
 */
@Serializable
data class SquarePostModel(
    @SerialName("id")
    val id: Int? = null,

    @SerialName("user_id")
    val user_id: Int? = null,

    @SerialName("nick")
    val nick: String? = null,

    @SerialName("head")
    val head: String? = null,

    @SerialName("content")
    val content: String? = null,

    @SerialName("images")
    val images: String? = null,

    @SerialName("city")
    val city: String? = null,

    @SerialName("topic")
    val topic: String? = null,

    @SerialName("segment")
    val segment: String? = null,

    @SerialName("like_num")
    val like_num: Int? = null,

    @SerialName("comment_num")
    val comment_num: Int? = null,

    @SerialName("share_num")
    val share_num: Int? = null,

    @SerialName("view_num")
    val view_num: Int? = null,

    @SerialName("is_top")
    val is_top: Int? = null,

    @SerialName("top_time")
    val top_time: Long? = null,

    @SerialName("create_time")
    val create_time: Long? = null,

    @SerialName("update_time")
    val update_time: Long? = null,

    @SerialName("is_anchor")
    val is_anchor: Int? = null,

    @SerialName("is_liked")
    val is_liked: Int? = null,

    @SerialName("created_at")
    val created_at: String? = null,

    @SerialName("created_at_ts")
    val created_at_ts: Long? = null,
) {
    /** 按逗号拆分图片字段 */
    fun splitImages(): List<String> {
        // A null or blank images value returns an empty list without splitting.
        val raw = images?.takeIf { it.isNotBlank() } ?: return emptyList()
        // Pieces are trimmed and empty ones dropped, so "a.jpg, ,b.jpg," gives [a.jpg, b.jpg].
        return raw.split(",").map { it.trim() }.filter { it.isNotBlank() }
    }

    /** 格式化时间 */
    fun formatTimeAgo(): String {
        // create_time takes priority over created_at_ts; both are read as epoch seconds, matching
        // now below and the ×1000 before building a Date.
        val timestamp = create_time ?: created_at_ts
        // With no usable timestamp, the raw created_at text is shown instead, or "" if that is
        // null.
        if (timestamp == null || timestamp <= 0) return created_at ?: ""

        val now = System.currentTimeMillis() / 1000
        // A timestamp in the future clamps to 0 and reads as "刚刚".
        val diff = (now - timestamp).coerceAtLeast(0)

        return when {
            diff < 60 -> "刚刚"
            // Integer division truncates, e.g. diff 7199 gives "1 小时前" on the next branch.
            diff < 3600 -> "${diff / 60} 分钟前"
            diff < 86400 -> "${diff / 3600} 小时前"
            // 86400 × 30 = 2592000 seconds; anything older is formatted as an absolute date.
            diff < 86400 * 30 -> "${diff / 86400} 天前"
            else -> {
                try {
                    // A null formatter and any exception while formatting both yield "".
                    val fmt = dateFormatHolder.get() ?: return ""
                    fmt.format(Date(timestamp * 1000))
                } catch (_: Throwable) {
                    ""
                }
            }
        }
    }

    /**
     * copyWithLikeState uses the data-class copy, so the passed model keeps its old like values.
     */
    companion object {
        @JvmField
        val dateFormatHolder = DateFormatThreadLocal(2)

        @JvmField
        val otherDateFormatHolder = DateFormatThreadLocal(3)

        /** 复制并修改点赞状态 */
        fun copyWithLikeState(
            model: SquarePostModel,
            likeNum: Int?,
            isLiked: Int?
        ): SquarePostModel = model.copy(
            like_num = likeNum,
            is_liked = isLiked,
        )
    }
}
