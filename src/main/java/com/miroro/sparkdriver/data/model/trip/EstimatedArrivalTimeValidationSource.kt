package com.miroro.sparkdriver.data.model.trip

/**
 * Two values naming whether an arrival-time check came from a remote or a local source.
 */
enum class EstimatedArrivalTimeValidationSource {
    REMOTE,
    LOCAL
}
