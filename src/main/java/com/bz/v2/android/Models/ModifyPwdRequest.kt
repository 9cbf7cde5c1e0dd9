package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// MARK: - ModifyPwdRequest

@Serializable
data class ModifyPwdRequest(
    @SerialName("user_id") val user_id: Int? = null,
    @SerialName("old_pwd") val old_pwd: String,
    @SerialName("new_pwd") val new_pwd: String
)
