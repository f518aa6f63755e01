package com.miroro.sparkdriver.features.trips.deliveryProgress

import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType

/**
 * A screen that lets the driver reach the customer: by the contact sheet when an SMS number is
 * known, else by the phone dialer.
 */
interface IContactCustomerView {

    fun launchPhoneDialer(phoneNumber: String)

    fun showContactCustomerBottomSheet(
        contactInfo: ContactInfo,
        tripType: TripTemplateType = TripTemplateType.RETURN,
        sourceScreen: SourceScreen
    )
}
