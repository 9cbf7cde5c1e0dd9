/*
 * Route with no arguments, whose serialized identity is fixed by SerialName rather than by
 * package.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.MyComment")
data object MyComment: NavRoute()
