/*
 * Wraps a ListeningNowItem list, which decodes as empty when the key is absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ListeningNowListResponse(
    val list: List<ListeningNowItem> = emptyList()
)
