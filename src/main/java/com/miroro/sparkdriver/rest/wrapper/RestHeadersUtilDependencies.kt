package com.miroro.sparkdriver.rest.wrapper

import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.HardwareUtil
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

/**
 * Contains all utilities for REST headers (HardwareUtil, DateUtilsWrapper, LocationUtils, DeviceUtil)
 *
 * @property hardware holds the reference to the hardware utilities
 * @property date holds the reference to the date utilities
 * @property location holds the reference to the location utilities
 * @property deviceUtil holds the reference to the device utilities
 */
data class RestHeadersUtilDependencies(
    val hardware: HardwareUtil,
    val date: DateUtilsWrapper,
    val location: LocationUtils,
    val deviceUtil: DeviceUtil
)
