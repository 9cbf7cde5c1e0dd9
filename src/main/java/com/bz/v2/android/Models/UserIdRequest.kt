/*
 * Request body that must always carry an integer user_id.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserIdRequest(
    @SerialName("user_id") val userId: Int
)
