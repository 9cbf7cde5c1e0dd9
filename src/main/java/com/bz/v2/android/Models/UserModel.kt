/*
 * Carries one user's profile, membership and session data as an immutable record for
 * kotlinx.serialization, with isMember derived from member_type on each read.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input lacking a key still decodes, to empty text for nick and
 * head and to null otherwise; isMember needs member_type of 1 or above, so 0 or negative gives
 * false.
 */
@Serializable
data class UserModel(
    val user_id: Int? = null,
    val radio_id: Int? = null,
    val phone: String? = null,
    val nick: String = "",
    val head: String = "",
    val sign: String? = null,
    val background: String? = null,
    val follow_num: Int? = null,
    val fans_num: Int? = null,
    val fans: Int? = null,
    val score: Int? = null,
    val vip: Int? = null,
    val signin: Int? = null,
    val comment_privy: Int? = null,
    val follow: Int? = null,
    val sex: Int? = null,
    val wx_openid: String? = null,
    val member_type: Int? = null,
    val expire_date: String? = null,
    val member_package: Int? = null,
    val is_anchor: Int? = null,
    val songlist: List<String>? = null,
    val collect: List<String>? = null,
    val token: String? = null,
    val is_svip: Boolean? = null
) {
    // A missing member type counts as no membership.
    val isMember: Boolean
        get() = (member_type ?: 0) >= 1
}
