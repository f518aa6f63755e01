/*
 * The view contract for the passcode presenter, whose one call closes the screen.
 */
package com.miroro.sparkdriver.features.trips.dropOff.customerPasscode

interface ICustomerPasscodeView {

    fun navigateBack()
}
