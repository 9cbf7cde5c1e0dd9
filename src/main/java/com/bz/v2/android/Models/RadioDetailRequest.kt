/*
 * Serializable request body in which radio_id is required while user_id may be omitted and
 * defaults to null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RadioDetailRequest(
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("radio_id") val radioId: Int
) {
    override fun toString(): String = "RadioDetailRequest(user_id=$userId, radio_id=$radioId)"
}
