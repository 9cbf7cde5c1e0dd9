/*
 * Route with no arguments, serialized under a fixed AppRoute name rather than its class path.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.MusicPage")
data object MusicPage : NavRoute()
