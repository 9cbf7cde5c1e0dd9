/*
 * Decodes order_no and a numeric status, each null when absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusResponse(
    @SerialName("order_no") val orderNo: String? = null,
    val status: Int? = null
)
