/*
 * Serializable record of one listening entry, holding both song fields and listener fields.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so absent keys still decode; property names
 * serve as the serialized keys.
 */
@Serializable
data class ListeningNowItem(
    val song_id: Int? = null,
    val listening_count: Int? = null,
    val name: String? = null,
    val cover: String? = null,
    val singer: String? = null,
    val link: String? = null,
    val all_time: String? = null,
    val user_id: Int? = null,
    val play_num: Int? = null,
    val head: String? = null,
    val nick: String? = null
)
