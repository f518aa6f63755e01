package com.miroro.sparkdriver.data.model.trip.dropOff

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.IdScanStatus
import com.miroro.sparkdriver.data.model.ProofOfDelivery


/**
 * What a drop-off posts besides the place: the ID scan's status, the driver and the proofs taken.
 */
data class DeliveryChecklistDropOffData(
    val idScanStatus: IdScanStatus?,
    val driver: Driver,
    val proofOfDeliveryList: List<ProofOfDelivery>
)
