/*
 * Wraps one mutable aisle string, which, unlike the event models' fields, has no default.
 */
package com.miroro.data.payloads

data class LocationPayLoad(
    var aisle: String
)
