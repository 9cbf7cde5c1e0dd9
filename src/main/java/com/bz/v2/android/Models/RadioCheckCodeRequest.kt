/*
 * Serializable phone and code strings; neither has a default, so decoding fails if either is
 * absent.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class RadioCheckCodeRequest(val phone: String, val code: String)
