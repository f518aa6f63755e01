package com.miroro.sparkdriver.features

/**
 * A screen that shows or hides the notice that the driver's account is deactivated.
 */
interface IDeactivation {
    fun showDeactivationView()
    fun hideDeactivationView()
}
