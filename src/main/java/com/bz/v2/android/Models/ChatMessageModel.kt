/*
 * Serializable chat message record; every field is nullable and defaults to null, so decoding
 * accepts input that leaves any field out.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageModel(
    val id: Int? = null,
    val sender_id: Int? = null,
    val receiver_id: Int? = null,
    val content: String? = null,
    val type: Int? = null,
    val is_read: Int? = null,
    val is_mine: Int? = null,
    val create_time: String? = null
)
