package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/// 购买会员套餐创建订单返回数据
@Serializable
data class MemberCreateResponse(
    @SerialName("order_no") val orderNo: String? = null,
    @SerialName("member_package_id") val memberPackageId: String? = null,
    @SerialName("pay_type") val payType: String? = null,
    @SerialName("pay_data") val payData: WxPayDataModel? = null
)
