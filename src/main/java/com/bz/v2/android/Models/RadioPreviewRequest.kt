/*
 * Carries one optional user ID, serialized under the key user_id and null when not given.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RadioPreviewRequest(
    @SerialName("user_id") val userId: Int? = null,
) {
    // Uses the serial name as label.
    override fun toString(): String = "RadioPreviewRequest(user_id=$userId)"
}
