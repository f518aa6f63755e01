/*
 * Holds two nullable product image strings, productImage100 and productImage180.
 */
package com.miroro.data.source.getItemDetail.models

data class ItemProduct (
    val productImage100: String?,
    val productImage180: String?
)
