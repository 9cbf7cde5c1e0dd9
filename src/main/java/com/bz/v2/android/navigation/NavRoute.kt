package com.bz.v2.android.navigation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Root of every navigation route. Encoded as JSON, a route carries its serial name in "route"
 * (HotList and FollowList have a property named "type", the default key).
 */
@OptIn(ExperimentalSerializationApi::class)
@JsonClassDiscriminator("route")
@Serializable
sealed class NavRoute
