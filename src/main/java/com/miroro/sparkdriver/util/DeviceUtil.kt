/*
 * Device checks for root, emulator and production build, and the unsafe combination of these.
 */
package com.miroro.sparkdriver.util

interface DeviceUtil {

    fun isUnsafeDevice(): Boolean

    fun isDeviceRooted(): Boolean

    fun isLastKnownDeviceRootedInfo(): String

    fun isEmulator(): Boolean

    fun isProdEnvironment(): Boolean

}
