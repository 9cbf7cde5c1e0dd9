/*
 * Declares the homepage endpoints: the homepage itself, batch lookups for songs and listening
 * data, the listening-now list and the slider. Two methods share the homepage path, and the second
 * adds a caller-chosen Cache-Control header. Every call decodes into a ResponseEnvelope.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.HomeModel
import com.bz.v2.android.Models.HomeSliderListResponse
import com.bz.v2.android.Models.ListeningBatchMapResponse
import com.bz.v2.android.Models.ListeningNowListResponse
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {
    @GET("/api/homepage/v210801")
    suspend fun homepage(@Query("user_id") userId: Int?): ResponseEnvelope<HomeModel>

    @POST("/api/homepage/song_batch")
    suspend fun songBatch(@Body request: SongBatchRequest): ResponseEnvelope<SongBatchResponse>

    @POST("/api/homepage/listening_batch")
    suspend fun listeningBatch(@Body request: ListeningBatchRequest): ResponseEnvelope<ListeningBatchMapResponse>

    /**
     * listeningBatch and listeningCreatorBatch decode into the same ListeningBatchMapResponse and
     * differ only in request type and path.
     */
    @POST("/api/homepage/listening_creator_batch")
    suspend fun listeningCreatorBatch(@Body request: ListeningCreatorBatchRequest): ResponseEnvelope<ListeningBatchMapResponse>

    @POST("/api/homepage/listening_now")
    suspend fun listeningNow(): ResponseEnvelope<ListeningNowListResponse>

    @GET("/api/index/slider")
    suspend fun slider(): ResponseEnvelope<HomeSliderListResponse>

    /**
     * Same path as homepage; the cacheControl argument is sent as the Cache-Control request
     * header, which is the only difference between the two calls.
     */
    @GET("/api/homepage/v210801")
    suspend fun homepageSkipCache(
        @Query("user_id") userId: Int?,
        @Header("Cache-Control") cacheControl: String
    ): ResponseEnvelope<HomeModel>
}
