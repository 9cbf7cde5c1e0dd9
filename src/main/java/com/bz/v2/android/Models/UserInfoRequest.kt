/*
 * Request body with a required user_id and an optional fans_user_id that defaults to null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfoRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("fans_user_id") val fansUserId: Int? = null
)
