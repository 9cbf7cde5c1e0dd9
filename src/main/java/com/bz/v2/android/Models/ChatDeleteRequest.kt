/*
 * Serializable payload pairing a user id with a message id, keys kept in snake_case.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ChatDeleteRequest(
    val user_id: Int,
    val message_id: Int
)
