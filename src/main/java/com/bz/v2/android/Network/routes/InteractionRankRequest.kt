package com.bz.v2.android.Network.routes

import kotlinx.serialization.Serializable

/**
 * type has no default, so decoding fails when it is absent.
 */
@Serializable
data class InteractionRankRequest(
    val type: String,
    val limit: Int = 100
) {
    // Requests built in the app ask for 200 entries; 100 is the serialized default.
    constructor(type: String) : this(type, 200)
}
