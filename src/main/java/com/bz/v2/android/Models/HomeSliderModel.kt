/*
 * Holds one slider entry for kotlinx.serialization; every field is nullable and defaults to null,
 * so any missing key decodes to null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class HomeSliderModel(
    val id: Int? = null,
    val slider: String? = null,
    val img: String? = null,
    val url: String? = null,
    val sort: Int? = null,
    val stableId: String? = null
) {
    companion object {
        /**
         * Copies all other fields as they are and replaces only stableId; passing null clears it.
         */
        fun withStableId(model: HomeSliderModel, stableId: String?): HomeSliderModel {
            return HomeSliderModel(
                id = model.id,
                slider = model.slider,
                img = model.img,
                url = model.url,
                sort = model.sort,
                stableId = stableId
            )
        }
    }
}
