/*
 * Serializable payload holding phone, pwd and code, all required non-null strings.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPwdRequest(
    val phone: String,
    val pwd: String,
    val code: String
)
