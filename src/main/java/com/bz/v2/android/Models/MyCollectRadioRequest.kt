package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

// MARK: - MyCollectRadioRequest

@Serializable
data class MyCollectRadioRequest(
    val page: Int = 1,
    val limit: Int = 66
)
