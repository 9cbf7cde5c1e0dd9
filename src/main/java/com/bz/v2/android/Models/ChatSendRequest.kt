/*
 * Serializable body with user_id, peer_id and content keys, plus a type that defaults to 0.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatSendRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("peer_id") val peerId: Int,
    val content: String,
    val type: Int = 0,
)
