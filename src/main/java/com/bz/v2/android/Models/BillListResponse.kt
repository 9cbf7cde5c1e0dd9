/*
 * A serializable list of raw JSON items, empty when absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BillListResponse(
    val items: List<JsonElement> = emptyList()
)
