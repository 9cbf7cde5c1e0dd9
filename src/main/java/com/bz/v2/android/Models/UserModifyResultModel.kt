/*
 * Serializable result holding head and background strings, each null when absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class UserModifyResultModel(
    val head: String? = null,
    val background: String? = null
)
