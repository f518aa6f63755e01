package com.miroro.sparkdriver.common.ui

/**
 * Activities should implement this interface to display our custom Warning Bottom Sheet for Unsafe Devices
 */
interface IUnsafeDeviceWarnable {

    fun showUnsafeDeviceWarningBottomSheet()

    /**
     * The default does nothing. Implementers must override it to use the username.
     */
    fun showUnsafeDeviceWarningBottomSheet(username: String) = Unit
}
