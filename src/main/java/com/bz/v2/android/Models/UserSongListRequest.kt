/*
 * Serializable request holding a single user_id Int, which has no default.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class UserSongListRequest(val user_id: Int)
