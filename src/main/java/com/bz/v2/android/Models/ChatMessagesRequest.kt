/*
 * Serializable request pairing user_id and peer_id; page defaults to 1 and limit to 20.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessagesRequest(
    val user_id: Int,
    val peer_id: Int,
    val page: Int = 1,
    val limit: Int = 20
)
