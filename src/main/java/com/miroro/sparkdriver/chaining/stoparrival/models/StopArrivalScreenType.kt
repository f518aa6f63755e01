package com.miroro.sparkdriver.chaining.stoparrival.models

/**
 * Which arrival screen a stop gets; it picks the banner, title, notes and buttons.
 */
enum class StopArrivalScreenType {
    SHOPPING,
    PHARMACY_IN_STORE_PICK_UP,
    PHARMACY_CURBSIDE_PICK_UP,
    CURBSIDE_PICK_UP,
    IN_STORE_PICK_UP,
    BOOTH_PICK_UP,
    COLLECT_RETURN,
    CUSTOMER_DROP_OFF,
    PHARMACY_RETURN,
    RETURN_ORDER_TO_STORE
}
