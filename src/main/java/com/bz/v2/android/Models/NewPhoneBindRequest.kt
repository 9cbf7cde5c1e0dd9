/*
 * Serializable request carrying a code and phone; the secondary constructor leaves user_id null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class NewPhoneBindRequest(
    val user_id: Int? = null,
    val code: String,
    val phone: String,
) {
    constructor(code: String, phone: String) : this(user_id = null, code = code, phone = phone)
}
