package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

/**
 * Three states for the signature button: submit, driver signature, or none.
 */
enum class SignatureButtonActionType {
    SUBMIT,
    DRIVER_SIGNATURE,
    NONE
}
