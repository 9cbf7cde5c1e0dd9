/*
 * Route whose category argument defaults to 0 when the caller or the decoded data leaves it out.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.SongListCategory")
data class SongListCategory(
    val category: Int = 0
): NavRoute()
