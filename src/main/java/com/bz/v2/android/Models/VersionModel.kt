package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Version information; the server may send either the lowercase or the capitalized keys, so both are kept.
 */
@Serializable
data class VersionModel(
    val version: String? = null,
    val desc: String? = null,
    val url: String? = null,
    val force: Int? = null,
    @SerialName("VersionName") val versionName: String? = null,
    @SerialName("ModifyContent") val modifyContent: String? = null,
    @SerialName("DownloadUrl") val downloadUrlAlias: String? = null,
    @SerialName("UpdateStatus") val updateStatus: Int? = null,
    @SerialName("ApkMd5") val apkMd5: String? = null
)
