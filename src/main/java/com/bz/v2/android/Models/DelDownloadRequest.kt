/*
 * Serializable body that requires song_id; user_id is optional.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class DelDownloadRequest(
    val user_id: Int? = null,
    val song_id: Int
)
