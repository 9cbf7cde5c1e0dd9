/*
 * Declares the song routes: detail, like status and liking, play counting, and eleven home-page
 * ranking lists. Every call is a suspend POST with a @Body and a ResponseEnvelope result. The
 * ranking lists all share SongCategoryPageRequest and SongsListResponse and differ only in path.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.IsLikeRequest
import com.bz.v2.android.Models.LikeStatusModel
import com.bz.v2.android.Models.PlayNumRequest
import com.bz.v2.android.Models.SongDetailRequest
import com.bz.v2.android.Models.SongItemModel
import com.bz.v2.android.Models.SongLikeRequest
import com.bz.v2.android.Models.SongsListResponse
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.POST

interface SongApi {

    @POST("/api/song/detail")
    suspend fun songDetail(@Body req: SongDetailRequest): ResponseEnvelope<SongItemModel>

    /**
     * Returns a LikeStatusModel, whereas like returns only a Boolean inside the envelope.
     */
    @POST("/api/song/is_like")
    suspend fun isLike(@Body req: IsLikeRequest): ResponseEnvelope<LikeStatusModel>

    @POST("/api/song/like")
    suspend fun like(@Body req: SongLikeRequest): ResponseEnvelope<Boolean>

    /**
     * Sits under /api/songlist, unlike the other /api/song routes in this interface.
     */
    @POST("/api/songlist/play_num")
    suspend fun playNum(@Body req: PlayNumRequest): ResponseEnvelope<Boolean>

    // Home-page category rankings
    @POST("/api/homepage/week_most_play_radio_song")
    suspend fun weekMostPlayRadioSong(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    /**
     * The time-window rankings (day, week, month, season, year) take the same request body, and
     * the path alone chooses the window.
     */
    @POST("/api/homepage/year_most_play_radio_song")
    suspend fun yearMostPlayRadioSong(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    @POST("/api/homepage/season_most_play_radio_song")
    suspend fun seasonMostPlayRadioSong(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    @POST("/api/homepage/month_most_play_radio_song")
    suspend fun monthMostPlayRadioSong(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    @POST("/api/homepage/day_most_play_radio_song")
    suspend fun dayMostPlayRadioSong(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    /**
     * From here on the paths drop the time window but keep the same body and result types.
     */
    @POST("/api/homepage/most_package_radio_song")
    suspend fun mostPackageRadioSong(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    @POST("/api/homepage/new_package_radio_song")
    suspend fun newPackageRadioSong(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    @POST("/api/homepage/new_share_radio_song")
    suspend fun newShareRadioSong(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    /**
     * new_program, new_comment and new_like also return SongsListResponse, though their paths lack
     * the radio_song suffix.
     */
    @POST("/api/homepage/new_program")
    suspend fun newProgram(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    @POST("/api/homepage/new_comment")
    suspend fun newComment(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>

    @POST("/api/homepage/new_like")
    suspend fun newLike(@Body req: SongCategoryPageRequest): ResponseEnvelope<SongsListResponse>
}
