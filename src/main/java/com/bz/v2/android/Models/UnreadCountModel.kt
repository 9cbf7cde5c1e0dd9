/*
 * Decodes an unread count from JSON; a missing count stays null, not zero.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class UnreadCountModel(
    val count: Int? = null,
)
