package com.miroro.sparkdriver.chaining.dropoff.model

import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import java.io.Serializable

/**
 * What the driver has done on a drop-off checklist: the current step and each step's result. It is
 * saved per stop (as JSON) and kept across screen re-creation (as Serializable).
 */
data class ActivityChecklistState(
    val curPosition: Int = 0,
    val addressConfirmed: Boolean = false,
    val notesConfirmed: Boolean = false,
    val orderConfirmed: Boolean = false,
    val dropOffLocation: String? = null,
    val barcodeScanned: Boolean = false,
    val scannedTotesCount: Int = 0,
    val itemScanned: Boolean = false,
    val scannedItemsCount: Int = 0,
    val photoUri: String? = null,
    val compressedPhotoUri: String? = null,
    val photoSkipped: Boolean = false,
    val contactCustomer: Boolean = false,
    val returnOrder: Boolean = false,
    val hasActivityUpdateOccurred: Boolean = false,
    val driverPinConfirmed: DriverPinState = DriverPinState.NOT_SET,
    val returnReason: ReturnReason? = null,
    val parkingSpot: String? = null,
    val returnLabelScanned: Boolean = false,
    val associateName: String? = null,
    val isCustomerPasscodeValid: Boolean = false,
    val customerPasscode: String? = null,
    val ageConfirmed: Boolean = false,
    val signature: String? = null,
    val digitalDeliveryVerified: Boolean = false,
    val location: LocationDetails? = null,
    var proofOfDeliveryTime: Long = 0L
) : Serializable
