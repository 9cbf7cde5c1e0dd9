/*
 * Serializable payment fields, all nullable with null defaults so absent JSON keys still decode;
 * packageStr maps to JSON key package.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WxPayDataModel(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    @SerialName("package") val packageStr: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null,
    @SerialName("order_no") val order_no: String? = null
)
