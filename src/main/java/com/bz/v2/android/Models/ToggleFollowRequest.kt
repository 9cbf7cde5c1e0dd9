package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Follows follow_id for user_id, or unfollows when already following.
 */
@Serializable
data class ToggleFollowRequest(
    val user_id: Int,
    val follow_id: Int
)
