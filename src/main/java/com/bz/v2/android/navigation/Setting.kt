/*
 * Route with no arguments, identified by a fixed AppRoute-prefixed serial name.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.Setting")
data object Setting: NavRoute()
