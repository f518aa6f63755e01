/*
 * Enumerates three ETA validation points: pickup, dropoff and store return.
 */
package com.miroro.sparkdriver.extensions

enum class EtaValidationSource {
    AT_PICKUP,
    AT_DROPOFF,
    AT_STORE_RETURN
}
