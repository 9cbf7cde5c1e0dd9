/*
 * Holds one membership package for JSON through kotlinx.serialization, with @SerialName mapping
 * snake_case keys onto camelCase properties. Every property is nullable and defaults to null, so a
 * payload may leave out any key and still decode, with that property left null.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flags such as auto_renewal and is_active stay Int rather than Boolean, so a JSON 0 or 1 decodes
 * as given. Prices are Int too, so a fractional price in the payload makes decoding throw.
 */
@Serializable
data class MemberPackageModel(
    val id: Int? = null,
    @SerialName("package_name")
    val packageName: String? = null,
    val name: String? = null,
    val price: Int? = null,
    @SerialName("original_price")
    val originalPrice: Int? = null,
    @SerialName("auto_renewal")
    val autoRenewal: Int? = null,
    @SerialName("first_month_price")
    val firstMonthPrice: Int? = null,
    val description: String? = null,
    @SerialName("product_id")
    val productId: String? = null,
    val type: Int? = null,
    @SerialName("duration_days")
    val durationDays: Int? = null,
    val privileges: String? = null,
    @SerialName("sort_order")
    val sortOrder: Int? = null,
    @SerialName("is_active")
    val isActive: Int? = null,
) {
    // Uses the serial names as labels
    override fun toString(): String =
        "MemberPackageModel(id=$id, package_name=$packageName, name=$name, price=$price, " +
            "original_price=$originalPrice, auto_renewal=$autoRenewal, first_month_price=$firstMonthPrice, " +
            "description=$description, product_id=$productId, type=$type, duration_days=$durationDays, " +
            "privileges=$privileges, sort_order=$sortOrder, is_active=$isActive)"
}
