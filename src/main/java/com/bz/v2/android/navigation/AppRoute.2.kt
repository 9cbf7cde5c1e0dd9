package com.bz.v2.android.navigation

import kotlinx.serialization.Serializable

/**
 * Nested routes extend NavRoute, not AppRoute, so they are not subtypes of this sealed class, and
 * a `when` over AppRoute cannot list them.
 */
sealed class AppRoute : NavRoute() {

    @Serializable
    object ForgetPwd : NavRoute()

    /**
     * Without a title, the default text is used, including when decoding input that lacks the
     * field.
     */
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
}
