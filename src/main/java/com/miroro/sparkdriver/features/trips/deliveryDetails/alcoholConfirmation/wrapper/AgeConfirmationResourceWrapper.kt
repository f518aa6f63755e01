/*
 * Resolves the labels for the form-of-identification options from string resources through the
 * shared ResourceWrapper. The driver's licence, passport and state ID texts map to the bottom
 * sheet's option one, two and three resources, in that order.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class AgeConfirmationResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    fun getDriversLicenseFormOfIdentificationText(): String {
        return resourceWrapper.getString(R.string.form_of_identification_bottom_sheet_option_one)
    }

    fun getPassportFormOfIdentificationText(): String {
        return resourceWrapper.getString(R.string.form_of_identification_bottom_sheet_option_two)
    }

    fun getStateIdFormOfIdentificationText(): String {
        return resourceWrapper.getString(R.string.form_of_identification_bottom_sheet_option_three)
    }
}
