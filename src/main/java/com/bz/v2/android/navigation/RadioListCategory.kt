/*
 * Route with an optional category that falls back to 0 when the decoded input leaves it out.
 */
package com.bz.v2.android.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bz.v2.android.navigation.AppRoute.RadioListCategory")
data class RadioListCategory(
    val category: Int = 0
): NavRoute()
