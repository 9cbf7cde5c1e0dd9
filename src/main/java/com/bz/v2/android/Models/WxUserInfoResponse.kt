package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * 微信用户信息响应
 */

@Serializable
data class WxUserInfoResponse(
    val openid: String? = null,
    val nickname: String? = null,
    val sex: Int? = null,
    val headimgurl: String? = null,
    val unionid: String? = null,
)
