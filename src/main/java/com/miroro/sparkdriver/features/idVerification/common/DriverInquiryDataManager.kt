/*
 * Builds DriverInquiryData from a Driver and the chosen flow type, passing fields by position; the
 * phone number is null when the driver has no contact.
 */
package com.miroro.sparkdriver.features.idVerification.common

import com.miroro.sparkdriver.data.model.Driver

class DriverInquiryDataManager {

    fun prepareDriverInquiryData(driver: Driver, flowType: IdFlowType): DriverInquiryData {
        val contact = driver.contact
        return DriverInquiryData(
            driver.firstName, driver.lastName, contact?.phoneNumber,
            driver.market, driver.driverUUID, driver.driverUserId, flowType)
    }
}
