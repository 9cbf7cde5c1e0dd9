/*
 * Route that requires a songlistId; it has no default, so decoding fails without it.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.SongListDetail")
data class SongListDetail(
    val songlistId: Int,
): NavRoute()
