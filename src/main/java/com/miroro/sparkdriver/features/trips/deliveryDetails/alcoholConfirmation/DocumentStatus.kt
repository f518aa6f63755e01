/*
 * Three document states: valid, expired, or failing the age check.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

enum class DocumentStatus {
    VALID,
    EXPIRED,
    INVALID_AGE
}
