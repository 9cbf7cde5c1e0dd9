package com.bz.v2.android.Network.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 批量查询创作者听课状态的请求体: `{"user_ids": [...]}`.
 * `user_ids` 可省略, 缺省为空列表.
 */
@Serializable
data class ListeningCreatorBatchRequest(
    @SerialName("user_ids") val userIds: List<Int> = emptyList(),
)
