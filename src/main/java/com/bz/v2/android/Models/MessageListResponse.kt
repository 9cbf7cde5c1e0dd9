package com.bz.v2.android.Models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

// MARK: - MessageListResponse

@Serializable
data class MessageListResponse(
    val list: List<@Contextual Any> = emptyList(),
    val total: Int? = null
)
