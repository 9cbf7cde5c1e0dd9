/*
 * Retrofit suspend routes for private messages and notices, in two parallel sets plus one
 * aggregate count. Each set has a list, mark-one-read, mark-all-read, delete-one, clear-all and an
 * unread count. Both lists share MessageListRequest and both single reads share
 * MessageReadRequest. The bulk calls share UserIdOnlyRequest, so only the route path picks the
 * kind. Mutations POST JSON bodies and answer ResponseEnvelope<Boolean>. Count lookups are GETs
 * that carry user_id as a query parameter.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.MessageDelRequest
import com.bz.v2.android.Models.MessageListRequest
import com.bz.v2.android.Models.MessageListResponse
import com.bz.v2.android.Models.MessageReadRequest
import com.bz.v2.android.Models.NoticeDelRequest
import com.bz.v2.android.Models.NoticeListResponse
import com.bz.v2.android.Models.UnreadCountModel
import com.bz.v2.android.Models.UnreadCountsModel
import com.bz.v2.android.Models.UserIdOnlyRequest
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 私信 / 通知 / 未读数路由.
 *
 * 路由清单:
 *   私信:
 *     - POST  /api/index/message_new              (列表)
 *     - POST  /api/index/message_read             (单条已读)
 *     - POST  /api/index/message_all_read         (全部已读)
 *     - POST  /api/index/message_del              (单条删除)
 *     - POST  /api/index/message_del_all          (清空)
 *     - GET   /api/index/message_unread_count     (未读数)
 *   通知:
 *     - POST  /api/index/notice                  (列表)
 *     - POST  /api/index/notice_read             (单条已读)
 *     - POST  /api/index/notice_all_read         (全部已读)
 *     - POST  /api/index/notice_del              (单条删除)
 *     - POST  /api/index/notice_del_all          (清空)
 *     - GET   /api/index/notice_unread_count     (未读数)
 *     - GET   /api/unread/counts                 (聚合未读数)
 */
internal interface MessageApi {

    // ── 私信 ──────────────────────────────────────────────────────

    @POST("/api/index/message_new")
    suspend fun messages(@Body req: MessageListRequest): ResponseEnvelope<MessageListResponse>

    /**
     * Uses the same body as markNoticeRead, so only the path decides which kind is marked.
     */
    @POST("/api/index/message_read")
    suspend fun markMessageRead(@Body req: MessageReadRequest): ResponseEnvelope<Boolean>

    /**
     * The body carries just the user id and no message ids.
     */
    @POST("/api/index/message_all_read")
    suspend fun markAllMessagesRead(@Body req: UserIdOnlyRequest): ResponseEnvelope<Boolean>

    /**
     * Deletes use kind-specific bodies: MessageDelRequest here and NoticeDelRequest for notices.
     */
    @POST("/api/index/message_del")
    suspend fun deleteMessage(@Body req: MessageDelRequest): ResponseEnvelope<Boolean>

    @POST("/api/index/message_del_all")
    suspend fun clearAllMessages(@Body req: UserIdOnlyRequest): ResponseEnvelope<Boolean>

    /**
     * Unlike the POST routes, user_id goes in the query string here.
     */
    @GET("/api/index/message_unread_count")
    suspend fun messageUnreadCount(@Query("user_id") userId: Int): ResponseEnvelope<UnreadCountModel>

    // ── 通知 ──────────────────────────────────────────────────────

    @POST("/api/index/notice")
    suspend fun notices(@Body req: MessageListRequest): ResponseEnvelope<NoticeListResponse>

    @POST("/api/index/notice_read")
    suspend fun markNoticeRead(@Body req: MessageReadRequest): ResponseEnvelope<Boolean>

    @POST("/api/index/notice_all_read")
    suspend fun markAllNoticesRead(@Body req: UserIdOnlyRequest): ResponseEnvelope<Boolean>

    /**
     * Needs NoticeDelRequest, so a MessageDelRequest cannot be reused here.
     */
    @POST("/api/index/notice_del")
    suspend fun deleteNotice(@Body req: NoticeDelRequest): ResponseEnvelope<Boolean>

    @POST("/api/index/notice_del_all")
    suspend fun clearAllNotices(@Body req: UserIdOnlyRequest): ResponseEnvelope<Boolean>

    /**
     * Per-kind count; unreadCounts returns the combined UnreadCountsModel in one call.
     */
    @GET("/api/index/notice_unread_count")
    suspend fun noticeUnreadCount(@Query("user_id") userId: Int): ResponseEnvelope<UnreadCountModel>

    // ── 聚合 ──────────────────────────────────────────────────────

    @GET("/api/unread/counts")
    suspend fun unreadCounts(@Query("user_id") userId: Int): ResponseEnvelope<UnreadCountsModel>
}
