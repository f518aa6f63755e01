/*
 * Lists the kinds of step a single-activity drop-off checklist can show, in declaration order.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

enum class SingleActivityDropOffCheckListType {
    DELIVERY_INSTRUCTIONS,
    DROPOFF_LOCATION,
    PHOTO,
    CUSTOMER_PASSCODE,
    SIGNATURE,
    AGE_CONFIRMATION,
    CONTACT_CUSTOMER,
    RETURN
}
