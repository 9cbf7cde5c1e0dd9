/*
 * Serializable post-creation body: content is required; images default to empty, city and topic to
 * null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class SquareCreatePostRequest(
    val content: String,
    val images: List<String> = emptyList(),
    val city: String? = null,
    val topic: String? = null
)
