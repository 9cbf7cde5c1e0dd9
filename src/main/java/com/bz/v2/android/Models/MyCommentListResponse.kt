/*
 * Wraps a decoded page of comment entries.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * An absent list decodes as empty, not null.
 */
@Serializable
data class MyCommentListResponse(
    val list: List<MyCommentItemModel> = emptyList(),
)
