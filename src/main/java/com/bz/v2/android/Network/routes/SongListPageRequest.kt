package com.bz.v2.android.Network.routes

import kotlinx.serialization.Serializable

/**
 * 通用分页请求
 */
@Serializable
data class SongListPageRequest(
    val page: Int = 1,
    val limit: Int = 30
)
