package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// MARK: - MessageReadRequest

@Serializable
data class MessageReadRequest(
    @SerialName("message_id") val message_id: Int? = null,
    @SerialName("notice_id")  val notice_id: Int? = null,
    @SerialName("user_id")    val user_id: Int? = null
)
