/*
 * Holds one song list's detail as decoded from JSON, with helper methods that resolve fields the
 * payload can carry in more than one place. Nested user data wins over top-level fields, and blank
 * strings count as missing.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so keys absent from the payload decode to null
 * instead of failing.
 */
@Serializable
data class SongListDetailModel(
    val id: Int? = null,

    @SerialName("mix_id")
    val mixId: Int? = null,

    val name: String? = null,

    val cover: String? = null,

    @SerialName("user_id")
    val userId: Int? = null,

    val nick: String? = null,

    val head: String? = null,

    @SerialName("song_num")
    val songNum: Int? = null,

    @SerialName("play_num")
    val playNum: Int? = null,

    @SerialName("collect_num")
    val collectNum: Int? = null,

    val privy: Int? = null,

    @SerialName("is_collect")
    val isCollect: Int? = null,

    @SerialName("created_at")
    val createdAt: String? = null,

    @SerialName("comment_num")
    val commentNum: Int? = null,

    @SerialName("song_list")
    val songList: List<SongItemModel>? = null,

    @SerialName("share_num")
    val shareNum: Int? = null,

    val description: String? = null,

    @SerialName("first_song_cover")
    val firstSongCover: String? = null,

    @SerialName("play_total")
    val playTotal: Long? = null,

    val type: Int? = null,

    val user: UserModel? = null,

    val collect: Int? = null,

    @SerialName("create_time")
    val createTime: Long? = null,

    @SerialName("program_list")
    val programList: List<SongItemModel>? = null
) {
    /**
     * Uses the nested user's head if non-blank, else the top-level head, else returns null.
     */
    fun getUserHead(): String? {
        return user?.head?.takeIf { it.isNotBlank() } ?: head?.takeIf { it.isNotBlank() }
    }

    /**
     * Same precedence as getUserHead: nested user nick first, then the top-level nick.
     */
    fun getUserNick(): String? {
        return user?.nick?.takeIf { it.isNotBlank() } ?: nick?.takeIf { it.isNotBlank() }
    }

    // Falls back to the first song's cover when no list cover is set.
    fun getDisplayCover(): String? {
        return cover?.takeIf { it.isNotBlank() }
            ?: firstSongCover?.takeIf { it.isNotBlank() }
            ?: run {
                // A non-null but empty songList is still chosen, so programList is consulted only
                // when songList is null.
                val list = songList ?: programList ?: emptyList()
                list.firstOrNull()?.cover?.takeIf { it.isNotBlank() }
            }
    }

    fun isCollected(): Boolean {
        // isCollect wins even when it is 0: isCollect=0 with collect=1 yields false.
        val value = isCollect ?: collect ?: 0
        return value > 0
    }

    /**
     * Only exactly 1 counts as private; null or any other value reads as public.
     */
    fun isPrivate(): Boolean = privy == 1

    /**
     * Labels fields with their JSON key names rather than the Kotlin property names.
     */
    override fun toString(): String =
        "SongListDetailModel(id=$id, mix_id=$mixId, name=$name, cover=$cover, user_id=$userId, nick=$nick, " +
            "head=$head, song_num=$songNum, play_num=$playNum, collect_num=$collectNum, privy=$privy, " +
            "is_collect=$isCollect, created_at=$createdAt, comment_num=$commentNum, song_list=$songList, " +
            "share_num=$shareNum, description=$description, first_song_cover=$firstSongCover, " +
            "play_total=$playTotal, type=$type, user=$user, collect=$collect, create_time=$createTime, " +
            "program_list=$programList)"
}
