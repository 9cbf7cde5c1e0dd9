/*
 * Paging request whose page defaults to 1 and limit to 15; user_id may stay null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListDownloadRequest(
    @SerialName("user_id") val user_id: Int? = null,
    val page: Int = 1,
    val limit: Int = 15
)
