/*
 * Lists the kinds of drop-off checklist step, one per item class.
 */
package com.miroro.sparkdriver.features.trips.dropOff.ui

/**
 * The ordinal of each constant is used as the RecyclerView view type, so reordering the constants
 * changes those ids.
 */
enum class CheckListItemType {
    ADDRESS_CONFIRMATION,
    DELIVERY_INSTRUCTIONS,
    ITEM_SCAN_CONFIRMATION,
    BARCODE_VALIDATION,
    ITEM_CONFIRMATION,
    DIGITAL_DELIVERY,
    AGE_CONFIRMATION,
    DROPOFF_LOCATION,
    PHOTO,
    CUSTOMER_PASSCODE,
    SIGNATURE,
    CONTACT_CUSTOMER,
    RETURN_ORDER,
    ACTIVITY_FULFILLMENT
}
