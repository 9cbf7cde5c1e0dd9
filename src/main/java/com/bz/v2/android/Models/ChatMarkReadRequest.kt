/*
 * Serializable payload pairing a user id with a peer id; property names become the snake_case
 * keys.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ChatMarkReadRequest(
    val user_id: Int,
    val peer_id: Int
)
