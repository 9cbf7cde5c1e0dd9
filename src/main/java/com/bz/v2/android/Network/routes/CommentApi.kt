/*
 * Declares the Retrofit comment endpoints for songs, radio, songlists and the user's own and
 * received comments. The list and send calls for all three targets share CommentListRequest and
 * CommentSendRequest, so the path alone picks the target. Every call is a POST with a JSON body,
 * decoded into a ResponseEnvelope.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.CommentDelRequest
import com.bz.v2.android.Models.CommentLikeRequest
import com.bz.v2.android.Models.CommentListRequest
import com.bz.v2.android.Models.CommentListResponse
import com.bz.v2.android.Models.CommentSendRequest
import com.bz.v2.android.Models.CommentSendResponse
import com.bz.v2.android.Models.MyCommentListRequest
import com.bz.v2.android.Models.MyCommentListResponse
import com.bz.v2.android.Models.MyCommentReceivedRequest
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The song, radio and songlist routes mirror one another, with the list path ending in
 * comment_list and the send path in comment.
 */
interface CommentApi {
    // 歌曲评论
    @POST("/api/song/comment_list")
    suspend fun songCommentList(@Body req: CommentListRequest): ResponseEnvelope<CommentListResponse>

    /**
     * Sending returns a CommentSendResponse rather than a Boolean, unlike the like and delete
     * calls.
     */
    @POST("/api/song/comment")
    suspend fun songComment(@Body req: CommentSendRequest): ResponseEnvelope<CommentSendResponse>

    /**
     * In this interface only the song route has a like call; radio and songlist have none.
     */
    @POST("/api/song/comment_like")
    suspend fun commentLike(@Body req: CommentLikeRequest): ResponseEnvelope<Boolean>

    // 电台评论
    @POST("/api/radio/comment_list")
    suspend fun radioCommentList(@Body req: CommentListRequest): ResponseEnvelope<CommentListResponse>

    /**
     * The radio send call takes the same body type as the song send, so the same request model
     * posted here targets radio comments.
     */
    @POST("/api/radio/comment")
    suspend fun radioComment(@Body req: CommentSendRequest): ResponseEnvelope<CommentSendResponse>

    // 歌单评论
    @POST("/api/songlist/comment_list")
    suspend fun songlistCommentList(@Body req: CommentListRequest): ResponseEnvelope<CommentListResponse>

    /**
     * The songlist send call uses the shared CommentSendRequest as well.
     */
    @POST("/api/songlist/comment")
    suspend fun songlistComment(@Body req: CommentSendRequest): ResponseEnvelope<CommentSendResponse>

    // 我的评论
    @POST("/api/mine/comment_list")
    suspend fun myCommentList(@Body req: MyCommentListRequest): ResponseEnvelope<MyCommentListResponse>

    /**
     * Deletion returns just a Boolean. The received-comment call that follows reuses
     * MyCommentListResponse, so both of the user's lists decode into the same model.
     */
    @POST("/api/mine/comment_del")
    suspend fun commentDel(@Body req: CommentDelRequest): ResponseEnvelope<Boolean>

    // 收到的评论
    @POST("/api/mine/comment_received")
    suspend fun myCommentReceived(@Body req: MyCommentReceivedRequest): ResponseEnvelope<MyCommentListResponse>
}
