/*
 * Request for one item by store and GTIN; country is US unless another value is passed.
 */
package com.miroro.data.source.getItemDetail.models

data class ItemRequest (
    val country: String = "US",
    val store: Int,
    val gtin: String
)
