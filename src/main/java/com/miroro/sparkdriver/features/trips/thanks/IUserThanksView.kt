/*
 * The thanks screen has two calls: show the continue button, and go to the delivery checklist.
 */
package com.miroro.sparkdriver.features.trips.thanks

interface IUserThanksView {
    fun navigateToDeliveryChecklist()
    fun showContinueButton()
}
