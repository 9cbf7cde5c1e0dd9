/*
 * Serializes user_id with a code; code has no default and must be supplied.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OldPhoneCheckRequest(
    @SerialName("user_id") val userId: Int? = null,
    val code: String
)
