/*
 * Serializable holder of a phone string and an integer user id, both needed when decoding.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class RadioApplyYzmRequest(
    val phone: String,
    val user_id: Int,
)
