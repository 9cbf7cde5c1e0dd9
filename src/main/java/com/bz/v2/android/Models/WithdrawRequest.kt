/*
 * Serializable withdrawal request; all fields are required except withdraw_type, which defaults to
 * 0.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawRequest(
    val alipay_account: String,
    val amount: String,
    val code: String,
    val name: String,
    val withdraw_type: Int = 0
)
