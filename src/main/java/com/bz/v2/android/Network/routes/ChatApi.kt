/*
 * Declares the Retrofit endpoints for chat: listing conversations, loading messages, sending,
 * counting unread, marking read and deleting. All but the unread count POST a request model as the
 * JSON body. Each suspend call decodes the reply into a ResponseEnvelope whose payload is either a
 * chat model or a Boolean.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.ChatConversationListModel
import com.bz.v2.android.Models.ChatConversationsRequest
import com.bz.v2.android.Models.ChatDeleteRequest
import com.bz.v2.android.Models.ChatMarkReadRequest
import com.bz.v2.android.Models.ChatMessageListModel
import com.bz.v2.android.Models.ChatMessagesRequest
import com.bz.v2.android.Models.ChatSendMessageModel
import com.bz.v2.android.Models.ChatSendRequest
import com.bz.v2.android.Models.ChatUnreadCountModel
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatApi {
    @POST("/api/chat/conversations")
    suspend fun conversations(@Body req: ChatConversationsRequest): ResponseEnvelope<ChatConversationListModel>

    @POST("/api/chat/messages")
    suspend fun messages(@Body req: ChatMessagesRequest): ResponseEnvelope<ChatMessageListModel>

    @POST("/api/chat/send")
    suspend fun send(@Body req: ChatSendRequest): ResponseEnvelope<ChatSendMessageModel>

    /**
     * The only GET here sends user_id in the query string; the parameter is a non-null Int, so it
     * is on every request.
     */
    @GET("/api/chat/unread_count")
    suspend fun unreadCount(@Query("user_id") userId: Int): ResponseEnvelope<ChatUnreadCountModel>

    /**
     * markRead and delete return only a Boolean payload, not a model.
     */
    @POST("/api/chat/mark_read")
    suspend fun markRead(@Body req: ChatMarkReadRequest): ResponseEnvelope<Boolean>

    @POST("/api/chat/delete")
    suspend fun delete(@Body req: ChatDeleteRequest): ResponseEnvelope<Boolean>
}
