/*
 * Turns driver PIN string resources into display text through the injected ResourceWrapper, so
 * callers get finished strings without reaching Android resources themselves.
 */
package com.miroro.sparkdriver.chaining.pickup.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class DriverPINChecklistResourceWrapper(private val resourceWrapper: ResourceWrapper)  {

    fun getDriverPINDesc() : String {
        return resourceWrapper.getString(R.string.driver_pin_desc)
    }

    fun getReturnDriverPINDesc() : String {
        return resourceWrapper.getString(R.string.return_driver_pin_desc)
    }

    /**
     * driverPin fills the single placeholder of driver_pin_with_value.
     */
    fun getDriverPINWithValue(driverPin: String) : String {
        return resourceWrapper.getString(R.string.driver_pin_with_value, driverPin)
    }

    /**
     * Reads the return_driver_pin_loading text.
     */
    fun getDriverPINCodeLoading() : String {
        return resourceWrapper.getString(R.string.return_driver_pin_loading)
    }

    fun getDriverPINCodeConfirm() : String {
        return resourceWrapper.getString(R.string.driver_pin_code_confirmed)
    }

    /**
     * Returns the shared retry label rather than a PIN-specific string.
     */
    fun getDriverPINCodeRetry() : String {
        return resourceWrapper.getString(R.string.retry)
    }
}
