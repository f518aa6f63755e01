package com.miroro.sparkdriver.chaining.pickup.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the order rows on the scan screens.
 */
class ScanOrderItemListResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    fun getNa(): String = resourceWrapper.getString(R.string.unknown_status)
}
