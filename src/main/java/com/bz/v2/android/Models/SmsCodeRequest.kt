/*
 * Serializable request body holding a phone number and an integer type.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class SmsCodeRequest(
    val phone: String,
    val type: Int,
)
