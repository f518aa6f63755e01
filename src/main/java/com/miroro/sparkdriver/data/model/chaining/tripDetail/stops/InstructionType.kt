package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

/**
 * The kinds of instruction a stop or an activity carries.
 */
enum class InstructionType {
    UNKNOWN,
    ACCESS_CODE,
    CUSTOMER_NOTE,
    LOCATION,
    STORE_NOTE,
    SPECIAL_NOTE,
    COLD_CHAIN_RETURN,
    DELIVERY_PICKUP_INSTRUCTIONS,
    DELIVERY_RETURN_INSTRUCTIONS,
    RETURN_PICKUP_INSTRUCTIONS
}
