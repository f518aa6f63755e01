/*
 * Enumerates the kinds of drop-off checklist items, from address and scan confirmations through
 * photo, signature, passcode and PIN steps to activity fulfillment.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

enum class ActivityCheckListItemType {
    ADDRESS_CONFIRMATION,
    BARCODE_SCAN_CONFIRMATION,
    ITEM_SCAN_CONFIRMATION,
    CONFIRM_ORDER,
    RETURN_BARCODE_SHOW_LABEL,
    PARKING_SPOT,
    ASSOCIATE_NAME,
    DELIVERY_INSTRUCTIONS,
    DIGITAL_DELIVERY,
    AGE_CONFIRMATION,
    DROPOFF_LOCATION,
    PHOTO,
    CUSTOMER_PASSCODE,
    SIGNATURE,
    CONTACT_CUSTOMER,
    RETURN_ORDER,
    DRIVER_PIN,
    ACTIVITY_FULFILLMENT
}
