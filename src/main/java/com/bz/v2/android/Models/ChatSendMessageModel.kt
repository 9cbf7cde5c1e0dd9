/*
 * Serializable message record with all fields nullable; unlike ChatMessageModel it has no is_mine
 * and holds create_time as a Long.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ChatSendMessageModel(
    val id: Int? = null,
    val sender_id: Int? = null,
    val receiver_id: Int? = null,
    val content: String? = null,
    val type: Int? = null,
    val is_read: Int? = null,
    val create_time: Long? = null
)
