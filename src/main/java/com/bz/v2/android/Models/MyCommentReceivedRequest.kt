package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object still decodes.
 */
@Serializable
data class MyCommentReceivedRequest(
    val user_id: Int? = null,
    val page: Int = 1,
    val limit: Int = 20,
) {
    // Unlike the serialization default of 20, requests built here ask for 100 items.
    constructor(user_id: Int?) : this(user_id = user_id, page = 1, limit = 100)
}
