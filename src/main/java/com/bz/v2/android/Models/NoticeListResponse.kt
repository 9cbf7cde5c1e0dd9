/*
 * One page of notices; a missing list decodes as empty and total as null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class NoticeListResponse(
    val list: List<NoticeItemModel> = emptyList(),
    val total: Int? = null,
)
