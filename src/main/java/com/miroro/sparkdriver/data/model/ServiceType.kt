package com.miroro.sparkdriver.data.model

/**
 * The services a driver's task is for: shopping, delivery or both.
 */
enum class ServiceType {
    DELIVERY,
    PICKING,
    PICKING_DELIVERY
}
