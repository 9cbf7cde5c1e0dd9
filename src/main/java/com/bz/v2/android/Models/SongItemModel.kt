/*
 * Holds one song record decoded with kotlinx.serialization. @SerialName maps snake_case JSON keys
 * onto camelCase properties, and every field defaults to null, so keys missing from the payload
 * decode without error. Callers read the identifier through getSongIdOrId.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 歌曲项模型
 */
@Serializable
data class SongItemModel(
    @SerialName("song_id")
    val songId: Int? = null, // 歌曲ID
    
    val id: Int? = null, // 歌曲ID（songId为空时使用）
    
    val nick: String? = null,
    
    val head: String? = null,
 
    @SerialName("all_time")
    val allTime: String? = null,
    
    @SerialName("user_id")
    val userId: Int? = null,
    
    val singer: String? = null,
    
    val link: String? = null,
    
    val cover: String? = null,
    
    val name: String? = null, // 歌曲名
    
    @SerialName("play_num")
    val playNum: Int? = null, // 播放量
    
    @SerialName("comment_num")
    val commentNum: Int? = null,

    @SerialName("share_num")
    val shareNum: Int? = null,
    
    val collect: Int? = null, // 收藏状态

    @SerialName("collect_num")
    val collectNum: Int? = null,

    @SerialName("collect_id")
    val collectId: Int? = null,

    @SerialName("playlistid")
    val playlistId: Int? = null,

    val privy: Int? = null,

    @SerialName("create_time")
    val createTime: Long? = null,

    @SerialName("add_time")
    val addTime: Long? = null,

    val lyric: String? = null,

    @SerialName("rank_count")
    val rankCount: Int? = null,

    @SerialName("listening_count")
    val listeningCount: Int? = null,
) {
    /**
     * 获取有效的歌曲ID（兼容songId和id字段，均为空时返回0）
     */
    fun getSongIdOrId(): Int {
        // The Elvis chain prefers songId, then id, then 0. For example, songId=null and id=42
        // gives 42, and both null gives 0, so a result of 0 cannot be told apart from a missing
        // ID.
        return songId ?: id ?: 0
    }

    // 文本形式使用序列化字段名
    override fun toString(): String {
        // This replaces the generated data-class string, so the labels are written out by hand,
        // such as playlistid=7 for playlistId. Any property added to the constructor must also be
        // added here, or it will not be printed.
        return "SongItemModel(song_id=$songId, id=$id, nick=$nick, head=$head, all_time=$allTime" +
            ", user_id=$userId, singer=$singer, link=$link, cover=$cover, name=$name, play_num=$playNum" +
            ", comment_num=$commentNum, share_num=$shareNum, collect=$collect, collect_num=$collectNum" +
            ", collect_id=$collectId, playlistid=$playlistId, privy=$privy, create_time=$createTime" +
            ", add_time=$addTime, lyric=$lyric, rank_count=$rankCount, listening_count=$listeningCount)"
    }
}
