package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

/**
 * Identity verification states; read from JSON through IdvStatusTypeAdapter (unknown gives NONE).
 */
enum class IdvStatus {
    NONE,
    NEEDED,
    REQUESTED,
    CREATED,
    MANUAL_REVIEW,
    APPROVED,
    DECLINED,
    EXPIRED;

    /**
     * The states in which the driver still has to verify the customer.
     */
    fun isPending() = this == NEEDED || this == REQUESTED || this == EXPIRED
}
