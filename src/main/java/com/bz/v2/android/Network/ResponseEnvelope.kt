/*
 * Models a JSON reply whose code and message may come under lowercase or capitalized keys, leaving
 * the payload as raw JSON for later decoding.
 */
package com.bz.v2.android.Network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ResponseEnvelope<M>(
    val code: Int? = null,
    @SerialName("Code")
    val codeCapitalized: Int? = null,
    val msg: String? = null,
    @SerialName("Msg")
    val msgCapitalized: String? = null,
    val data: JsonElement? = null,
) {
    /**
     * The lowercase code wins, and -1 results when neither key is present.
     */
    val actualCode: Int get() = code ?: codeCapitalized ?: -1
    /**
     * Falls back to the capitalized message, then to the fixed success text.
     */
    val actualMsg: String get() = msg ?: msgCapitalized ?: "操作成功"
}
