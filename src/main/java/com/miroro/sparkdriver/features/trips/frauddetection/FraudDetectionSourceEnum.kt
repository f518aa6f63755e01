package com.miroro.sparkdriver.features.trips.frauddetection

/**
 * Non-chained presenter paths act only on STORE_ARRIVAL, STORE_RETURN and
 * ARRIVED_AT_CUSTOMER_LOCATION.
 */
enum class FraudDetectionSourceEnum {
    STORE_ARRIVAL,
    ARRIVED_AT_CUSTOMER_LOCATION,
    STORE_RETURN,
    START_TRIP_HOME,
    START_TRIP_FROM_DETAIL,
    STOP_LIST,
    STOP,
    ARRIVED_AT_CUSTOMER_HOME
}

/**
 * True for the arrivals at the customer's address; false at a store, a stop or a trip start.
 */
fun FraudDetectionSourceEnum.isAtCustomerHome() =
    this == FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION || this == FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_HOME
