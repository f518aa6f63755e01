package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

/**
 * An error in the customer's data itself (age under the minimum, document expired or invalid).
 */
abstract class CustomerError : AlcoholConfirmationError()
