/*
 * Serializable request with a required notice_id; user_id defaults to null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class NoticeDelRequest(
    val notice_id: Int,
    val user_id: Int? = null,
)
