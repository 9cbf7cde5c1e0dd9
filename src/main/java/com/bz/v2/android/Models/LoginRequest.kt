/*
 * Serializable login body carrying phone and pwd strings; both are required because neither has a
 * default.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val phone: String,
    val pwd: String
)
