/*
 * Route with no arguments, identified in serialized form by its fixed SerialName.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.Register")
data object Register: NavRoute()
