/*
 * Registers and unregisters push device tokens. Both calls return PushStatsResponse inside
 * ResponseEnvelope.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** 推送 token 注册 / 注销路由, Authorization 头由调用方传入. */
internal interface PushApi {
    /**
     * bearer is sent verbatim, so callers include any scheme prefix.
     */
    @POST("/api/push/register")
    suspend fun register(
        @Body req: PushRegisterRequest,
        @Header("Authorization") bearer: String,
    ): ResponseEnvelope<PushStatsResponse>

    @POST("/api/push/unregister")
    suspend fun unregister(
        @Body req: PushUnregisterRequest,
        @Header("Authorization") bearer: String,
    ): ResponseEnvelope<PushStatsResponse>
}
