/*
 * Holds four required strings plus sex, which decodes as 0 when missing.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val phone: String,
    val pwd: String,
    val nick: String,
    val code: String,
    val sex: Int = 0,
)
