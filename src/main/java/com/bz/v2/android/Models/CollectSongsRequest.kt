/*
 * Serializable paging body where userId may be null, and page and limit default to 1 and 50.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollectSongsRequest(
    @SerialName("user_id") val userId: Int? = null,
    val page: Int = 1,
    val limit: Int = 50,
)
