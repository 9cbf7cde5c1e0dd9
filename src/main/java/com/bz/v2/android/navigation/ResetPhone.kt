/*
 * Route with no arguments, given a fixed serialized name under the AppRoute prefix.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.ResetPhone")
data object ResetPhone: NavRoute()
