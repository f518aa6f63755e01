/*
 * Maps the location and device helper implementations to the interfaces the rest of the app asks
 * for, with no code of its own.
 */
package com.miroro.sparkdriver.di

import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.DeviceUtilImpl
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.LocationUtilsImpl

interface UtilsModule {

    fun bindLocationUtils(locationUtilsImpl: LocationUtilsImpl): LocationUtils

    fun bindDeviceUtil(deviceUtil: DeviceUtilImpl): DeviceUtil
}
