/*
 * Names the seven pickup checklist step kinds, each with a matching field in PickupCheckListState.
 */
package com.miroro.sparkdriver.chaining.pickup

enum class PickupListItemTypes {
    DRIVER_PIN,
    PARKING_BAY,
    SCAN_LABELS,
    CONFIRM_ORDER,
    ADDRESS_NUMBER_CONFIRMATION,
    RETURN_LABEL_SCAN,
    RETURN_ITEM_CONFIRMATION,
}
