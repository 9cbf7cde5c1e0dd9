package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.RadioDetailModel
import kotlinx.serialization.Serializable

/** Wrapper used by `/api/index/search_radio`. */
@Serializable
data class RadiosListResponse(
    val list: List<RadioDetailModel> = emptyList(),
)
