/*
 * Declares the single report route, a suspend POST that returns a Boolean inside ResponseEnvelope.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.ReportRequest
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApi {
    @POST("/api/report")
    suspend fun report(@Body req: ReportRequest): ResponseEnvelope<Boolean>
}
