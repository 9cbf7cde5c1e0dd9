package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/// 购买会员套餐创建订单请求参数
@Serializable
data class MemberCreateRequest(
    /// 套餐id
    @SerialName("member_package_id")
    val memberPackageId: Int,
    /// 支付方式
    @SerialName("pay_type")
    val payType: Int
)
