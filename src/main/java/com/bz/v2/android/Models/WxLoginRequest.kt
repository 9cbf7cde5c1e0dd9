/*
 * Serializable one-field request body whose property serializes under the JSON key wx_openid.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WxLoginRequest(
    @SerialName("wx_openid") val wx_openid: String
)
