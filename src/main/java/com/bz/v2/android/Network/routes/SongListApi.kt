/*
 * Declares the song-list endpoints as a Retrofit interface; each suspend function makes one POST
 * when awaited from a coroutine. Most calls send a single request object as the body. create and
 * modify instead send multipart data: a map of named text parts plus a list of cover file parts.
 * Every reply is wrapped in ResponseEnvelope, holding a model, a Boolean, or a raw JsonElement.
 */
package com.bz.v2.android.Network.routes

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

import com.bz.v2.android.Models.CollectSongRequest
import com.bz.v2.android.Models.PlayListsResponse
import com.bz.v2.android.Models.SongListCollectRequest
import com.bz.v2.android.Models.SongListDetailModel
import com.bz.v2.android.Models.SongListDetailRequest
import com.bz.v2.android.Models.SongListRemoveSongRequest
import com.bz.v2.android.Models.SongListShareRequest
import com.bz.v2.android.Models.SongsListResponse
import com.bz.v2.android.Models.UserSongListRequest
import com.bz.v2.android.Network.ResponseEnvelope

import kotlinx.serialization.json.JsonElement

/**
 * 歌单接口集合：用户创建/编辑/删除/分享与列表与详情、以及推荐类型
 */
interface SongListApi {


    // 热榜歌单（POST 分页）
    @POST("/api/homepage/hot_songlist")
    suspend fun hotSongList(@Body body: SongListPageRequest): ResponseEnvelope<PlayListsResponse>
    // 最新歌单（POST 分页）
    @POST("/api/homepage/new_songlist")
    suspend fun newSongList(@Body body: SongListPageRequest): ResponseEnvelope<PlayListsResponse>
    // 用户的歌单（POST）
    @POST("/api/song/songlist")
    suspend fun userSongLists(@Body body: UserSongListRequest): ResponseEnvelope<PlayListsResponse>

    // 创建歌单（multipart）
    @Multipart
    @POST("/api/songlist/create")
    suspend fun create(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part cover: List<@JvmSuppressWildcards MultipartBody.Part>
    ): ResponseEnvelope<JsonElement>


    /**
     * The reply is a raw JsonElement, so the caller must read its shape itself.
     */
    @POST("/api/songlist/collect")
    suspend fun collect(@Body body: SongListCollectRequest): ResponseEnvelope<JsonElement>

    /**
     * Reports a finished share and gets back a Boolean.
     */
    @POST("/api/songlist/share_success")
    suspend fun shareSuccess(@Body body: SongListShareRequest): ResponseEnvelope<Boolean>

    // 将某歌曲收藏至指定歌单
    @POST("/api/song/collect")
    suspend fun collectSong(@Body body: CollectSongRequest): ResponseEnvelope<Boolean>


    // 互动排行
    @POST("/api/homepage/interaction_rank")
    suspend fun interactionRank(@Body body: InteractionRankRequest): ResponseEnvelope<SongsListResponse>

    /**
     * Takes a SongListRemoveSongRequest and gets back only a Boolean.
     */
    @POST("/api/songlist/remove_song")
    suspend fun removeSong(@Body body: SongListRemoveSongRequest): ResponseEnvelope<Boolean>

    /**
     * songlist_id is required; user_id defaults to null.
     */
    @POST("/api/songlist/remove")
    suspend fun remove(@Body body: SongListRemoveRequest): ResponseEnvelope<Boolean>

    /**
     * Uses the same parts as create: the fields map and a list of cover parts. Retrofit adds one
     * part per list element, so an empty list sends no cover file.
     */
    @Multipart
    @POST("/api/songlist/modify")
    suspend fun modify(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part cover: List<@JvmSuppressWildcards MultipartBody.Part>
    ): ResponseEnvelope<JsonElement>

    /**
     * Unlike the other calls, this one returns a typed SongListDetailModel.
     */
    @POST("/api/songlist/detail")
    suspend fun detail(@Body body: SongListDetailRequest): ResponseEnvelope<SongListDetailModel>

}
