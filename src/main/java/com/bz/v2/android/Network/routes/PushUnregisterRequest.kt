/*
 * Serializable unregister body, carrying only the token as device_token.
 */
package com.bz.v2.android.Network.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PushUnregisterRequest(
    @SerialName("device_token") val deviceToken: String,
)
