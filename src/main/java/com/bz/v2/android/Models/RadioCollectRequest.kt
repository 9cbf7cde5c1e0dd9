/*
 * Serializable user and radio integer ids; the data class compares instances by both values.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class RadioCollectRequest(
    val user_id: Int,
    val radio_id: Int
)
