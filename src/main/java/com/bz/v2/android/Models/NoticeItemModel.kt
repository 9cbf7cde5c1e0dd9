/*
 * One notice decoded from snake_case JSON keys; every field may be absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeItemModel(
    @SerialName("notice_id") val noticeId: Int? = null,
    val title: String? = null,
    val content: String? = null,
    @SerialName("create_time") val createTime: String? = null,
    @SerialName("is_read") val isRead: Int? = 0,
) {
    /**
     * A null is_read counts as 0, so the notice reads as unread.
     */
    val isUnread: Boolean get() = (isRead ?: 0) == 0
}
