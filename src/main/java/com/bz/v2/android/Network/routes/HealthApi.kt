/*
 * Single GET health check returning a HealthModel in the envelope.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.HealthModel
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.GET

interface HealthApi {
    @GET("/api/health")
    suspend fun health(): ResponseEnvelope<HealthModel>
}
