/*
 * Serializable login body with the phone and code, plus age_verified and device_id under
 * snake_case keys.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ageVerified defaults to the string "1" and deviceId to null. Default Json settings omit fields
 * still at their defaults.
 */
@Serializable
data class SmsLoginRequest(
    val phone: String,
    val code: String,
    @SerialName("age_verified")
    val ageVerified: String = "1",
    @SerialName("device_id")
    val deviceId: String? = null,
) {
    // Lists the fields under their serial names.
    override fun toString(): String =
        "SmsLoginRequest(phone=$phone, code=$code, age_verified=$ageVerified, device_id=$deviceId)"
}
