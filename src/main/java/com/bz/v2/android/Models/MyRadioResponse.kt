/*
 * Serializable response holding one radio item, null when the field is missing.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class MyRadioResponse(
    val radio: RadioItemModel? = null,
)
