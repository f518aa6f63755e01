package com.miroro.sparkdriver.data.model

/**
 * The services a driver's work or a conversation belongs to.
 */
enum class ServiceType {
    DELIVERY,
    PICKING,
    PICKING_DELIVERY,
    CHAT,
    CONVERSE
}
