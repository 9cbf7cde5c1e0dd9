package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/// 会员套餐列表返回
@Serializable
data class MemberPackageListModel(
    /// 是否首次购买
    @SerialName("is_first") val isFirst: Int? = null,
    val list: List<JsonElement>? = null
)
