package com.bz.v2.android.Network.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 注册推送 token 的请求体:
 * `{user_id, device_token, platform, app_version, device_id}`.
 */
@Serializable
internal data class PushRegisterRequest(
    @SerialName("user_id")      val userId: Int,
    @SerialName("device_token") val deviceToken: String,
    val platform: String,
    @SerialName("app_version")  val appVersion: String,
    @SerialName("device_id")    val deviceId: String,
) {
    /** app_version 固定为 "4.1.11". */
    constructor(
        deviceToken: String,
        userId: Int,
        platform: String,
        deviceId: String,
    ) : this(userId, deviceToken, platform, "4.1.11", deviceId)
}
