/*
 * Route that needs a radioId; ownerId defaults to null, so callers may leave it out.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.RadioDetail")
data class RadioDetail(
    val radioId: Int,
    val ownerId: Int? = null
): NavRoute()
