package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 电台项数据模型
 *
 * 用于表示电台的基本信息和统计数据
 */
@Serializable
data class RadioItemModel(
    /**
     * 电台ID
     */
    @SerialName("radio_id")
    val radioId: Int? = null,

    /**
     * 电台名称
     */
    val name: String? = null,

    /**
     * 电台封面
     */
    val cover: String? = null,

    /**
     * 用户ID
     */
    @SerialName("user_id")
    val userId: Int? = null,

    /**
     * 用户昵称
     */
    val nick: String? = null,

    /**
     * 用户头像
     */
    val head: String? = null,

    /**
     * 电台内歌曲数量
     */
    @SerialName("song_num")
    val songNum: Int? = null,

    /**
     * 电台播放次数
     */
    @SerialName("play_num")
    val playNum: Int? = null,

    /**
     * 电台人气值
     */
    val popularity: Int? = null,

    /**
     * 电台描述
     */
    val description: String? = null,

    /**
     * 电台被收藏次数
     */
    @SerialName("collect_num")
    val collectNum: Int? = null,

    /**
     * 是否已收藏
     */
    @SerialName("is_collect")
    val isCollect: Int? = null,

    /**
     * 订阅时间
     */
    @SerialName("subscribe_time")
    val subscribeTime: Long? = null
) {
    /**
     * 不含人气值和订阅时间的构造函数，二者置为 null
     */
    constructor(
        radioId: Int?,
        name: String?,
        cover: String?,
        userId: Int?,
        nick: String?,
        head: String?,
        songNum: Int?,
        playNum: Int?,
        description: String?,
        collectNum: Int?,
        isCollect: Int?
    ) : this(
        radioId = radioId,
        name = name,
        cover = cover,
        userId = userId,
        nick = nick,
        head = head,
        songNum = songNum,
        playNum = playNum,
        popularity = null,
        description = description,
        collectNum = collectNum,
        isCollect = isCollect,
        subscribeTime = null
    )
}
