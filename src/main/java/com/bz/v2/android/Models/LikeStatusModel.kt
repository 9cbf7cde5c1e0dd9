/*
 * Decodes like and collect_num as nullable integers; an absent key leaves null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LikeStatusModel(
    @SerialName("like") val like: Int? = null,
    @SerialName("collect_num") val collect_num: Int? = null
)
