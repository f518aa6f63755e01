/*
 * Configures an InfoBottomSheet with the driver code title, description and got-it string
 * resources and passes isCancelable = false; createInstance builds one with the default tag.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet

class DriverCodeInfoBottomSheet(
    override val uniqueTag: String = "DriverCodeInfoBottomSheet"
) :
    InfoBottomSheet(
        R.string.driver_code,
        R.string.driver_code_desc,
        R.string.text_got_it,
        isCancelable = false
    ) {

    companion object {
        fun createInstance() = DriverCodeInfoBottomSheet()
    }

}
