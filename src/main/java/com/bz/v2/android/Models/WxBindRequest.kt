/*
 * Serializable request body with phone, code, wx_openid and profile fields; every field except sex
 * is a non-null String.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WxBindRequest(
    val phone: String,
    val code: String,
    @SerialName("wx_openid") val wx_openid: String,
    val nick: String,
    val head: String,
    val sex: Int
)
