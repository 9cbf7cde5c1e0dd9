package com.bz.v2.android.Network.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 推送统计: 是否启用, 发送 / 失败总数, 最近发送时间. */
@Serializable
internal data class PushStatsResponse(
    val enabled:     Boolean,
    @SerialName("total_sent")   val totalSent: Long,
    @SerialName("total_failed") val totalFailed: Long,
    @SerialName("last_sent_at") val lastSentAt: Long,
)
