package com.bz.v2.android.navigation

import kotlinx.serialization.Serializable

/**
 * Root of every navigation route. Encoded as JSON, a route carries its serial name in "type".
 */
@Serializable
sealed class NavRoute
