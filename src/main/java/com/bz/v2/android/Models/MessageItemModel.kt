/*
 * Holds one entry of a message list as an immutable serializable record whose JSON keys match the
 * property names. Every field is nullable and defaults to null, except is_read, which defaults to
 * 0. Read state is derived in isUnread, and withIsRead returns a copy that changes only is_read,
 * leaving the original instance untouched.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 訊息列表項 */
@Serializable
data class MessageItemModel(
    @SerialName("message_id") val message_id: Int? = null,
    @SerialName("type") val type: Int? = null,
    @SerialName("nick") val nick: String? = null,
    @SerialName("head") val head: String? = null,
    @SerialName("songlist_id") val songlist_id: Int? = null,
    @SerialName("radio_id") val radio_id: Int? = null,
    @SerialName("song_id") val song_id: Int? = null,
    @SerialName("cover") val cover: String? = null,
    @SerialName("all_time") val all_time: String? = null,
    @SerialName("singer") val singer: String? = null,
    @SerialName("link") val link: String? = null,
    @SerialName("song_name") val song_name: String? = null,
    @SerialName("song_cover") val song_cover: String? = null,
    @SerialName("play_num") val play_num: Int? = null,
    @SerialName("comment_num") val comment_num: Int? = null,
    @SerialName("share_num") val share_num: Int? = null,
    @SerialName("create_time") val create_time: String? = null,
    @SerialName("content") val content: String? = null,
    @SerialName("user_id") val user_id: Int? = null,
    @SerialName("is_read") val is_read: Int? = 0
) {
    /**
     * A null is_read is treated as 0, so both null and 0 mean unread, while any other value, such
     * as 1 or 2, means read.
     */
    val isUnread: Boolean get() = (is_read ?: 0) == 0

    /** 複製並替換 is_read */
    fun withIsRead(isRead: Int?): MessageItemModel = copy(is_read = isRead)
}
