/*
 * Like ItemRequest but takes several GTINs for one store; country also defaults to US.
 */
package com.miroro.data.source.getItemDetail.models

data class ItemRequestList (
    val country: String = "US",
    val store: Int,
    val gtins: List<String>
)
