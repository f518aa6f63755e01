/*
 * Callbacks for showing alcohol age alerts and customer passcode error, info and required prompts.
 */
package com.miroro.sparkdriver.chaining.dropoff

interface IActivityChecklistOptions {
    fun showAlcoholAlert(minAgeForIdVerification: Int)
    fun showCustomerPasscodeErrorSnackBar()
    fun showCustomerPasscodeInfoAlert()
    fun showCustomerPasscodeRequiredAlert()
}
