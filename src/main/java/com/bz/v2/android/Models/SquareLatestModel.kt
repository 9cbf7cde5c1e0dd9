/*
 * Serializable pair of user and creator counts, each null when absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class SquareLatestModel(
    val user_count: Int? = null,
    val creator_count: Int? = null
)
