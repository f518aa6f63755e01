/*
 * Pairs an item number with its description, and either may be null.
 */
package com.miroro.data.source.getItemDetail.models

data class ItemBasicInfo(
    val itemNumber: Int?,
    val itemDesc: String?
)
