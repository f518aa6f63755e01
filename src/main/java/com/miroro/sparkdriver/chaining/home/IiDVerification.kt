/*
 * Navigation callbacks for ID verification, one taking inquiry data and one taking the driver;
 * IHomeBottomSheetView extends it.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData

interface IiDVerification {
    fun navigateToIdVerification(driverInquiryData: DriverInquiryData)

    fun navigateToIdOnboardingScreen(driver: Driver)
}
