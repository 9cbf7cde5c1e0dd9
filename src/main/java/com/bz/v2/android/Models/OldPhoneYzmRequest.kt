/*
 * Serializes only a user_id, which defaults to null when not given.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OldPhoneYzmRequest(
    @SerialName("user_id") val userId: Int? = null
)
