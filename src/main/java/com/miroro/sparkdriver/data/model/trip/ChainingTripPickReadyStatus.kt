package com.miroro.sparkdriver.data.model.trip

/**
 * How far the store is with picking a chained trip's orders, as the pick status service answers
 * it; LOADING, ERROR and DISABLED are the app's own states around that call.
 */
enum class ChainingTripPickReadyStatus {
    NOT_STARTED,
    PICK_STARTED,
    PICK_COMPLETED,
    PREP_COMPLETED,
    LOADING,
    ERROR,
    DISABLED
}
