package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * 电台列表响应数据模型
 *
 * 包含多个电台项的列表数据
 *
 * @property list 电台数据列表
 * @property count 总数
 */
@Serializable
data class RadioListResponse(
    /**
     * 电台数据列表
     */
    val list: List<RadioItemModel> = emptyList(),

    /**
     * 总数
     */
    val count: Int? = null
)
