/*
 * Declares the square (community) endpoints as a Retrofit interface of suspend functions, each
 * wrapping its reply in ResponseEnvelope. Posts are addressed by an Int id in the path. Liking a
 * post and removing that like use the same URL, told apart only by POST versus DELETE.
 */
package com.bz.v2.android.Network.routes

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

import com.bz.v2.android.Models.SquareLatestModel
import com.bz.v2.android.Models.SquarePostModel
import com.bz.v2.android.Models.SquarePostsResponse
import com.bz.v2.android.Network.ResponseEnvelope

/**
 * 广场（社区）接口集合
 */
interface SquareApi {

    /**
     * since is a required Long query value, sent on every call.
     */
    @GET("/api/square/latest")
    suspend fun latest(
        @Query("since") since: Long
    ): ResponseEnvelope<SquareLatestModel>

    /**
     * The text fields go in the map by part name; each element of images becomes its own file
     * part.
     */
    @Multipart
    @POST("/api/square/posts")
    suspend fun createPost(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<@JvmSuppressWildcards MultipartBody.Part>
    ): ResponseEnvelope<SquarePostModel>

    /**
     * Retrofit leaves a null city, topic or segment out of the query string, so those filters are
     * optional, while page and limit are always sent.
     */
    @GET("/api/square/posts")
    suspend fun listPosts(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("city") city: String?,
        @Query("topic") topic: String?,
        @Query("segment") segment: String?
    ): ResponseEnvelope<SquarePostsResponse>

    @GET("/api/square/posts/{id}")
    suspend fun postDetail(@Path("id") id: Int): ResponseEnvelope<SquarePostModel>


    @POST("/api/square/posts/{id}/like")
    suspend fun like(@Path("id") id: Int): ResponseEnvelope<Boolean>

    /**
     * Same path as like; DELETE removes the like.
     */
    @DELETE("/api/square/posts/{id}/like")
    suspend fun unlike(@Path("id") id: Int): ResponseEnvelope<Boolean>

    /**
     * Sends DELETE to the post URL itself, not to its like sub-path.
     */
    @DELETE("/api/square/posts/{id}")
    suspend fun deletePost(@Path("id") id: Int): ResponseEnvelope<Boolean>
}
