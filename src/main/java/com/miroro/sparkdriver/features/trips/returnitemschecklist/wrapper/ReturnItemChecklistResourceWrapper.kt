/*
 * Exposes four label strings as getter-only properties, so each read looks the resource up again
 * instead of storing it.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class ReturnItemChecklistResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    val units: String get() = resourceWrapper.getString(R.string.units_label)
    val qty: String get() = resourceWrapper.getString(R.string.qty_label)
    /**
     * deliverBy reads the drop_off_by_label resource.
     */
    val deliverBy: String get() = resourceWrapper.getString(R.string.drop_off_by_label)
    val returnBy: String get() = resourceWrapper.getString(R.string.return_by)
}
