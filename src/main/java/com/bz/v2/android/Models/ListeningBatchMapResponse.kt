/*
 * Keyed ListeningNowItem lists plus an optional overflow list; absent fields decode as an empty
 * map or null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ListeningBatchMapResponse(
    val map: Map<String, List<ListeningNowItem>> = emptyMap(),
    val overflow: List<ListeningNowItem>? = null
)
