/*
 * Serializable request body that holds a single code string, serialized under key code.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class WxOAuthRequest(val code: String)
