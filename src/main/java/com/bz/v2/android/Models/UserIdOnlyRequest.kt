/*
 * Request body whose user_id may be left out, defaulting to null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserIdOnlyRequest(
    @SerialName("user_id") val userId: Int? = null
)
