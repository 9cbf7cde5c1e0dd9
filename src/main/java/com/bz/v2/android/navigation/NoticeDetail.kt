/*
 * Route that must carry a noticeId, which has no default and so is always encoded.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.NoticeDetail")
data class NoticeDetail(
    val noticeId: Int,
): NavRoute()
