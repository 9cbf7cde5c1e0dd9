/*
 * Serializable page of comments whose list defaults to empty, with a nullable count.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class CommentListResponse(
    val list:  List<CommentItemModel> = emptyList(),
    val count: Int? = null
)
