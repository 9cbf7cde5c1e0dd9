/*
 * Route with no arguments; its serialized name comes from SerialName, not the class.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.Search")
data object Search: NavRoute()
