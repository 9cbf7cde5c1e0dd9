/*
 * Serializable model whose single status string becomes null when the field is missing.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class HealthModel(
    val status: String? = null
)
