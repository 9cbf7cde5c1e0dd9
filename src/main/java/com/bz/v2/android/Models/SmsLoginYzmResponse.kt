package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets responses without masked_phone still decode.
 */
@Serializable
data class SmsLoginYzmResponse(
    @SerialName("masked_phone")
    val maskedPhone: String? = null,
) {
    // Lists the field under its serial name.
    override fun toString(): String =
        "SmsLoginYzmResponse(masked_phone=$maskedPhone)"
}
