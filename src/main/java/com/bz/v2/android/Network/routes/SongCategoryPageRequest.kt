package com.bz.v2.android.Network.routes

import kotlinx.serialization.Serializable

/**
 * 分类分页请求
 */
@Serializable
data class SongCategoryPageRequest(
    val page: Int = 1,
    val limit: Int = 50
)
