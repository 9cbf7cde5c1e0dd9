/*
 * Holds one comment entry decoded with kotlinx.serialization, carrying the comment itself, its
 * author's profile fields and the song, song list or radio it belongs to.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key absent from the input decodes as null rather than
 * failing.
 */
@Serializable
data class MyCommentItemModel(
    val comment_id: Int? = null,
    val user_id: Int? = null,
    val content: String? = null,
    val like_num: Int? = null,
    val like: Int? = null,
    val create_time: Long? = null,
    val nick: String? = null,
    val head: String? = null,
    val vip: Int? = null,
    val cover: String? = null,
    val name: String? = null,
    val song_id: Int? = null,
    val songlist_id: Int? = null,
    val radio_id: Int? = null,
)
