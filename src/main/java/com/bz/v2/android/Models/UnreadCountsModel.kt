package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Aggregated unread figures; each count is null when the response omits it, not zero.
 */
@Serializable
data class UnreadCountsModel(
    val message: Int? = null,
    val notice: Int? = null,
    val chat: Int? = null,
    val total: Int? = null,
)
