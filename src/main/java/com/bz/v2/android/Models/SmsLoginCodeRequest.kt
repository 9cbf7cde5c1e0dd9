/*
 * Serializable request body whose only field is a phone number.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class SmsLoginCodeRequest(
    val phone: String,
)
