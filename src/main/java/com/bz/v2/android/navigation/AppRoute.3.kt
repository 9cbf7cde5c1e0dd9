package com.bz.v2.android.navigation

import kotlinx.serialization.Serializable

/***
 * 导航路由
 */
sealed class AppRoute {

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
     * Web page route; title and url have no defaults, so both must be supplied.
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
        /**
         * Success() resolves to this constructor, giving "开通成功"/"感谢您的支持"; a deserialized route
         * missing either field falls back to the primary defaults "成功"/"感谢" instead.
         */
        constructor() : this("开通成功", "感谢您的支持")
    }

    /**
     * 微信绑定手机号
     * */
    @Serializable
    object WxBind : AppRoute()

}
