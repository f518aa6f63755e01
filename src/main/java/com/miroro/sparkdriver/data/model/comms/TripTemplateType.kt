package com.miroro.sparkdriver.data.model.comms

/**
 * Which kind of trip a customer contact belongs to.
 */
enum class TripTemplateType {
    DELIVERY,
    RETURN
}
