/*
 * Defines the app's navigation destinations as serializable route types. Screens without arguments
 * are objects, and screens that need input are data classes whose fields become the route's
 * arguments. Most nested routes subclass AppRoute. ForgetPwd through Main extend NavRoute
 * directly, so they sit inside AppRoute's scope without being AppRoute subtypes, and an exhaustive
 * when over AppRoute does not include them.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.Serializable

/**
 * Navigation routes of the app.
 */
@Serializable
sealed class AppRoute : NavRoute() {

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
         * Lets callers omit the target type: CommentList(5) yields targetType 0 and targetId 5.
         */
        constructor(targetId: Int) : this(0, targetId)
    }

    /**
     * Every field is optional and defaults to null, so CreateSongList() needs no arguments and any
     * subset of songlistId, name, cover and privy can be supplied.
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


    @Serializable
    object ForgetPwd : NavRoute()

    @Serializable
    data class MenuListPage(val title: String = "最新mix单") : NavRoute()

    /** 热门列表 */
    @Serializable
    data class HotList(val type: Int = 0) : NavRoute()

    /** 消息内容详情 */
    @Serializable
    data class MessageDetail(val messageId: Int) : NavRoute()

    /** 网页内容 */
    @Serializable
    data class HtmlContent(val title: String, val docType: String) : NavRoute()

    /** 关注列表 */
    @Serializable
    data class FollowList(val userId: Int, val type: Int) : NavRoute()

    /** 会员支付 */
    @Serializable
    object MemberPay : NavRoute()

    /** 资金明细 */
    @Serializable
    object FundList : NavRoute()

    // ===== 加入我们 =====
    @Serializable
    object JoinWelcome : NavRoute()

    @Serializable
    object JoinProtocol : NavRoute()

    @Serializable
    object JoinApplyOne : NavRoute()

    @Serializable
    object JoinApplyTwo : NavRoute()

    @Serializable
    object JoinApplySingle : NavRoute()

    @Serializable
    object Main : NavRoute()

    /***
     * 导航路由
     */

    /**
     * 广场
     * */
    @Serializable
    object Square : AppRoute()

    /**
     * 动态详情
     * */
    @Serializable
    data class SquarePostDetail(
        val postId: Int,
    ) : AppRoute()

    /**
     * 用户主页
     * */
    @Serializable
    data class UserPage(
        val userId: Int,
    ) : AppRoute()

    /**
     * 粉丝列表
     * */
    @Serializable
    object Subscriptions : AppRoute()

    /**
     * 歌曲列表
     * */
    @Serializable
    data class SongListView(val category: String, val title: String = "") : AppRoute() // 带参数path

    /**
     * 提现
     * */
    @Serializable
    object Withdraw : AppRoute()

    /**
     * Both title and url are required, with no defaults, so every WebView route carries an
     * explicit page title and address.
     */
    @Serializable
    data class WebView(
        val title: String,
        val url: String
    ) : AppRoute()

    @Serializable
    data class Success(
        val title: String = "成功",
        val subTitle: String = "感谢",
    ) : AppRoute() {
        // A no-argument call Success() resolves to this constructor rather than to the primary
        // defaults, because Kotlin prefers the candidate that needs no default values. The primary
        // defaults "成功" and "感谢" therefore apply only when some argument is given; for example,
        // Success("x") gets subTitle "感谢".
        constructor() : this("开通成功", "感谢您的支持")
    }

    /**
     * 微信绑定手机号
     * */
    @Serializable
    object WxBind : AppRoute()
}
