/*
 * Holds one bill record; amount and created stay raw strings, so nothing is parsed here.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

/**
 * Null defaults let keys missing from the input decode.
 */
@Serializable
data class BillModel(val user_id: Int? = null,
                     val type: Int? = null,
                     val bill_sn: String? = null,
                     val pay_type: Int? = null,
                     val account: String? = null,
                     val amount: String? = null,
                     val created: String? = null
)
