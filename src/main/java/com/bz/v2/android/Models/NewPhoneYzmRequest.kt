/*
 * Serializable request carrying a phone; the secondary constructor leaves user_id null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class NewPhoneYzmRequest(
    val user_id: Int? = null,
    val phone: String,
) {
    constructor(phone: String) : this(user_id = null, phone = phone)
}
