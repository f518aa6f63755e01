/*
 * Contract for starting on-trip identity verification from driver inquiry data and for showing its
 * disclaimer.
 */
package com.miroro.sparkdriver.features.idVerification.trip

import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData

interface ITripIdVerification {
    fun triggerOnTripIdVerification(driverInquiryData: DriverInquiryData)
    fun showOnTripIdVerificationDisclaimer()
}
