package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import android.os.Parcelable
import com.miroro.sparkdriver.coreutils.livedata.ViewEvent

/**
 * An error met while confirming the customer's age: a bad entry of the customer's data or a
 * failed document scan. The screen shows it once, and it is kept in the saved state.
 */
abstract class AlcoholConfirmationError : ViewEvent(), Parcelable
