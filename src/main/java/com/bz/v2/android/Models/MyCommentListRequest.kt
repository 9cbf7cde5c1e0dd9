/*
 * Builds the paging query for a user's comment list, selected by tab.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class MyCommentListRequest(
    val user_id: Int? = null,
    val tab: Int = 0,
    val page: Int = 1,
    val limit: Int = 20,
) {
    /**
     * This shortcut always asks for page 1 with limit 50, not the primary default of 20.
     */
    constructor(tab: Int, userId: Int?) : this(user_id = userId, tab = tab, page = 1, limit = 50)
}
