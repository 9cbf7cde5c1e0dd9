package com.bz.v2.android.Network.routes

import kotlinx.serialization.Serializable

/** Generic page=1/limit=30 request for radio list endpoints. */
@Serializable
data class RadioPageRequest(
    val page: Int = 1,
    val limit: Int = 30,
    val user_id: Int? = null,
) {
    /**
     * Kotlin prefers this over the defaulted primary, so RadioPageRequest(50) sets limit, not
     * page.
     */
    constructor(limit: Int) : this(page = 1, limit = limit, user_id = null)
}
