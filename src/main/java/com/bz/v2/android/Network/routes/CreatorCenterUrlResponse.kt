/*
 * Holds the creator center URL; a missing field decodes to null.
 */
package com.bz.v2.android.Network.routes

import kotlinx.serialization.Serializable

@Serializable
data class CreatorCenterUrlResponse(
    val url: String? = null
)
