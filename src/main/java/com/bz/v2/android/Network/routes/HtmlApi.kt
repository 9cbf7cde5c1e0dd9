package com.bz.v2.android.Network.routes

import com.bz.v2.android.Network.ResponseEnvelope
import kotlinx.serialization.json.JsonElement
import retrofit2.http.POST

/**
 * Each call is a POST without a body and returns JsonElement inside the envelope. The six calls differ
 * only by path.
 */
interface HtmlApi {
    @POST("/api/index/user_agreement")
    suspend fun userAgreement(): ResponseEnvelope<JsonElement>

    @POST("/api/index/privacy_policy")
    suspend fun privacyPolicy(): ResponseEnvelope<JsonElement>

    @POST("/api/index/sensitive_info_notice")
    suspend fun sensitiveInfoNotice(): ResponseEnvelope<JsonElement>

    @POST("/api/index/contact_us")
    suspend fun contactUs(): ResponseEnvelope<JsonElement>

    @POST("/api/index/vip_agreement")
    suspend fun memberAgreement(): ResponseEnvelope<JsonElement>

    @POST("/api/index/creator_agreement")
    suspend fun creatorAgreement(): ResponseEnvelope<JsonElement>
}
