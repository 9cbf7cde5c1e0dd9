/*
 * Serializable request carrying a user_id and an integer comment_privy, both required with no
 * defaults.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class CommentPrivyRequest(
    val user_id: Int,
    val comment_privy: Int
)
