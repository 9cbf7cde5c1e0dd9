/*
 * Retrofit suspend routes for member packages, order creation and order status. Every reply comes
 * wrapped in ResponseEnvelope, which callers unwrap.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.MemberPackageListModel
import com.bz.v2.android.Models.OrderStatusResponse
import com.bz.v2.android.Network.ResponseEnvelope
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 会员路由:
 *   - 套餐列表 (api/member-packages)
 *   - 创建订单 (api/v2/member/create)
 *   - 查询订单状态 (api/v2/order/status)
 */
internal interface MemberApi {
    @GET("/api/member-packages")
    suspend fun packages(): ResponseEnvelope<MemberPackageListModel>

    /**
     * Sent form-encoded with member_package_id and pay_type fields. The result stays raw
     * JsonElement, so callers must parse it themselves.
     */
    @FormUrlEncoded
    @POST("/api/v2/member/create")
    suspend fun create(
        @Field("member_package_id") packageId: Int,
        @Field("pay_type") payType: Int,
    ): ResponseEnvelope<JsonElement>

    /**
     * order_no travels in the query string, not in a body.
     */
    @GET("/api/v2/order/status")
    suspend fun orderStatus(@Query("order_no") orderNo: String): ResponseEnvelope<OrderStatusResponse>
}
