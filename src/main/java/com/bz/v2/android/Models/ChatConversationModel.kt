/*
 * Describes one conversation entry inside ChatConversationListModel's list.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers must null-check values, even unread_count.
 */
@Serializable
data class ChatConversationModel(
    val message_id: Int? = null,
    val peer_id: Int? = null,
    val peer_nick: String? = null,
    val peer_head: String? = null,
    val last_content: String? = null,
    val last_type: Int? = null,
    val last_time: String? = null,
    val unread_count: Int? = null,
)
