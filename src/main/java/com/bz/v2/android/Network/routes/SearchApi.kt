/*
 * Declares the search routes for songs, creators, radios and users as form-encoded POSTs under
 * /api/index, each paged by page and limit.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.SongsListResponse
import com.bz.v2.android.Models.UserListResponse
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SearchApi {

    /**
     * This is the only search that sends a type field instead of user_id.
     */
    @FormUrlEncoded
    @POST("/api/index/search")
    suspend fun searchSongs(
        @Field("search") keyword: String,
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ResponseEnvelope<SongsListResponse>

    @FormUrlEncoded
    @POST("/api/index/search_creator")
    suspend fun searchCreators(
        @Field("search") keyword: String,
        @Field("user_id") userId: Int?,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ResponseEnvelope<UserListResponse>

    /**
     * Decodes into RadiosListResponse, whose list defaults to empty when the field is missing.
     */
    @FormUrlEncoded
    @POST("/api/index/search_radio")
    suspend fun searchRadios(
        @Field("search") keyword: String,
        @Field("user_id") userId: Int?,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ResponseEnvelope<RadiosListResponse>

    @FormUrlEncoded
    @POST("/api/index/search_user")
    suspend fun searchUsers(
        @Field("search") keyword: String,
        @Field("user_id") userId: Int?,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ResponseEnvelope<UserListResponse>
}
