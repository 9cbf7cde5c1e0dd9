/*
 * Route with no arguments, whose serialized type name is pinned by its SerialName annotation.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.PhoneLogin")
data object PhoneLogin: NavRoute()
