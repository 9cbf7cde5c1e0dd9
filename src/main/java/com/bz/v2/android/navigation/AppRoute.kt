package com.bz.v2.android.navigation

import kotlinx.serialization.Serializable

/**
 * Navigation routes of the app.
 */
@Serializable
sealed class AppRoute {

    @Serializable
    object ChatList : AppRoute()

    @Serializable
    object Downloads : AppRoute()

    @Serializable
    object Back : AppRoute()

    @Serializable
    object Balance : AppRoute()

    @Serializable
    object ChangePassword : AppRoute()

    @Serializable
    object AboutUs : AppRoute()

    @Serializable
    object DelUser : AppRoute()

    /**
     * 评论列表。
     *
     * @param targetType  评论目标类型
     * @param targetId    评论目标 id
     */
    @Serializable
    data class CommentList(val targetType: Int, val targetId: Int) : AppRoute() {
        /**
         * Shorthand that fixes targetType at 0; serialization always uses the primary constructor,
         * so both fields are still encoded.
         */
        constructor(targetId: Int) : this(0, targetId)
    }

    /**
     * Every field defaults to null, so CreateSongList() builds the route with no values preset.
     */
    @Serializable
    data class CreateSongList(
        val songlistId: Int? = null,
        val name: String? = null,
        val cover: String? = null,
        val privy: Int? = null
    ) : AppRoute()

    @Serializable
    object EditUser : AppRoute()

    /**
     * 私信会话详情。
     */
    @Serializable
    data class ChatDetail(
        val peerId: Int,
        val peerNick: String? = null,
        val peerHead: String? = null
    ) : AppRoute()

}
