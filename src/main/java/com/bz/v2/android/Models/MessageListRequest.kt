package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 訊息列表請求：{ "page", "limit", "user_id" } */
@Serializable
data class MessageListRequest(
    @SerialName("page") val page: Int = 1,
    @SerialName("limit") val limit: Int = 30,
    @SerialName("user_id") val user_id: Int? = null
)
