/*
 * Holds a radio preview record read and written through kotlinx.serialization: review status and
 * reason, profile text, contact and ID details, images and a consent flag.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RadioPreviewModel(
    @SerialName("radio_id") val radioId: Int? = null,
    val status: Int? = null,
    @SerialName("audit_reason") val auditReason: String? = null,
    val nick: String? = null,
    val name: String? = null,
    val desc: String? = null,
    val realname: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val idcard: String? = null,
    val sex: Int? = null,
    val type: Int? = null,
    val head: String? = null,
    val cover: String? = null,
    @SerialName("sensitive_consent") val sensitiveConsent: Int? = null,
) {
    // Uses the serial names as labels.
    override fun toString(): String =
        "RadioPreviewModel(radio_id=$radioId, status=$status, audit_reason=$auditReason, nick=$nick, name=$name, " +
            "desc=$desc, realname=$realname, phone=$phone, email=$email, idcard=$idcard, sex=$sex, type=$type, " +
            "head=$head, cover=$cover, sensitive_consent=$sensitiveConsent)"
}
