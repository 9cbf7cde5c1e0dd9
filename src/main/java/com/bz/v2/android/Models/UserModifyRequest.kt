/*
 * Profile-edit request that requires user_id, while nick and sign default to empty, sex to 0, and
 * head and background to null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserModifyRequest(
    @SerialName("user_id") val userId: Int,
    val nick: String = "",
    val sex: Int = 0,
    val sign: String = "",
    val head: String? = null,
    val background: String? = null
)
