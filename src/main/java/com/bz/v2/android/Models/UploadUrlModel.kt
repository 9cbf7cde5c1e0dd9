package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * The address of the uploaded file; null when the response omits it.
 */
@Serializable
data class UploadUrlModel(
    val url: String? = null,
)
