/*
 * Serializable request carrying a user id with paging; page defaults to 1, limit to 20.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ChatConversationsRequest(
    val user_id: Int,
    val page: Int = 1,
    val limit: Int = 20
)
