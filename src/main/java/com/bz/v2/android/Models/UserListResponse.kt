/*
 * Holds undecoded JSON list entries, and a missing list key decodes as empty.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class UserListResponse(
    val list: List<JsonElement> = emptyList()
)
