/*
 * Serializable request body that pairs a required message_id with an optional user_id.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * message_id has no default, so decoding JSON that lacks it throws.
 */
@Serializable
data class MessageDelRequest(
    @SerialName("message_id")
    val messageId: Int,
    @SerialName("user_id")
    val userId: Int? = null
) {
    // Uses the serial names as labels
    override fun toString(): String = "MessageDelRequest(message_id=$messageId, user_id=$userId)"
}
