package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/** Wrapper for `{ "list": [ … ] }`. */
@Serializable
data class HomeSliderListResponse(
    val list: List<HomeSliderModel> = emptyList(),
)
