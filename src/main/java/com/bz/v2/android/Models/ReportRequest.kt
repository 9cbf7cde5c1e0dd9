/*
 * Carries a report on a target for kotlinx.serialization, writing the target fields under
 * snake_case keys.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only description is optional. With default Json settings, a null description is left out of the
 * encoded body.
 */
@Serializable
data class ReportRequest(
    @SerialName("target_type")
    val targetType: String,
    @SerialName("target_id")
    val targetId: Int,
    val reason: String,
    val description: String? = null,
) {
    // Lists the fields under their serial names.
    override fun toString(): String =
        "ReportRequest(target_type=$targetType, target_id=$targetId, reason=$reason, description=$description)"
}
