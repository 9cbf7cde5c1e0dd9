/*
 * Serializable request for one page of a user's follow list, with userId written as user_id.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers who pass only userId get page 1 and limit 20.
 */
@Serializable
data class FollowListRequest(
    @SerialName("user_id")
    val userId: Int,
    val page: Int = 1,
    val limit: Int = 20
)
