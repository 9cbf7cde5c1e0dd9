/*
 * Holds one playlist entry decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * to camelCase properties. Every property is nullable and defaults to null, so absent keys still
 * decode, and the two helpers turn those nulls into plain numbers.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayListModel (
    val id: Int? = null,
    val name: String? = null,
    val cover: String? = null,
    @SerialName("song_num")
    val songNum: Int? = null,
    @SerialName("songlist_id")
    val songlistId: Int? = null,
    @SerialName("mix_id")
    val mixId: Int? = null,
    @SerialName("user_id")
    val userId: Int? = null,
    @SerialName("play_num")
    val playNum: Int? = null,
    @SerialName("comment_num")
    val commentNum: Int? = null,
    @SerialName("share_num")
    val shareNum: Int? = null,
    val privy: Int? = null,
    @SerialName("create_time")
    val createTime: String? = null,
    val type: Int? = null,
    @SerialName("first_song_cover")
    val firstSongCover: String? = null,
    @SerialName("collect_time")
    val collectTime: Long? = null,
    @SerialName("play_total")
    val playTotal: Int? = null
) {
    /**
     * Yields 0 when play_total is missing or null, so callers never handle a null count.
     */
    fun getPlayTotal(): Int = playTotal ?: 0

    // Song list id first, then the mix id, then the plain id.
    fun getListId(): Int = songlistId ?: mixId ?: id ?: 0
}
