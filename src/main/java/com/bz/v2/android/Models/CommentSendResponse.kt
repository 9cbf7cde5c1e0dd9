/*
 * Serializable response whose comment_id stays null when the key is absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class CommentSendResponse(
    val comment_id: Int? = null
)
