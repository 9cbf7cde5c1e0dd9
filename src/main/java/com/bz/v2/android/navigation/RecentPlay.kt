/*
 * Route with no arguments; SerialName keeps its serialized name fixed even if the class is
 * renamed.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.RecentPlay")
data object RecentPlay: NavRoute()
